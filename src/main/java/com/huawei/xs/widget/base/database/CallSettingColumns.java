/*
 * Holds the content URI for the call-setting provider that BizDatabase queries, observes and
 * updates.
 */
package com.huawei.xs.widget.base.database;

import android.net.Uri;
import android.provider.BaseColumns;

public final class CallSettingColumns
  implements BaseColumns
{
  public static final Uri contentUri = Uri.parse("content://com.huawei.rcs.provider.CallSettingProvider/callSetting");
}
