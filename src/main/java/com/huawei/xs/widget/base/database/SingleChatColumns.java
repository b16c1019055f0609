/*
 * Holds the content URI for the single-chat setting provider; BaseColumns supplies the _ID column
 * name.
 */
package com.huawei.xs.widget.base.database;

import android.net.Uri;
import android.provider.BaseColumns;

public final class SingleChatColumns
  implements BaseColumns
{
  public static final Uri contentUri = Uri.parse("content://com.huawei.rcs.provider.SingleChatSettingProvider/singleChatSetting");
}
