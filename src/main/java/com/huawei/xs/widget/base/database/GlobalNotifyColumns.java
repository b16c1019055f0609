/*
 * Holds the content URI that BizDatabase queries and observes for global message-notification
 * settings.
 */
package com.huawei.xs.widget.base.database;

import android.net.Uri;
import android.provider.BaseColumns;

public final class GlobalNotifyColumns
  implements BaseColumns
{
  public static final Uri contentUri = Uri.parse("content://com.huawei.rcs.provider.GlobalMsgNotifySettingProvider/globalMsgNotifySetting");
}
