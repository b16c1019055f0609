/*
 * Holds process-wide static state for one account's call and notification settings, which are
 * reached through content providers. init must run first: it stores the context, account uri and
 * helper, registers observers on the call-setting and global-notify URIs, and loads the notify
 * flags into static booleans. The query methods read only the first provider row and return
 * defaults when there is no row or a listed exception is caught. The update methods write one
 * column with a null selection, so every row is changed. release closes the helper and unregisters
 * both observers, and relies on init having set the context.
 */
package com.huawei.xs.widget.base.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.ContentObserver;
import android.database.Cursor;
import android.os.Handler;
import android.text.TextUtils;

import com.huawei.rcs.log.LogApi;
import com.huawei.xs.widget.base.util.DatabaseUtil;

import java.util.ArrayList;
import java.util.List;

public class BizDatabase
{
  private static String accountUri;
  private static Context context;
  /**
   * These three flags default to true until refreshGlobalNotifySetting reads a row; after that
   * each is true only when its column holds exactly 1.
   */
  private static boolean vibrateEnabled = true;
  private static boolean notifyEnabled = true;
  private static boolean silentAtDefaultTime = true;
  private static DatabaseHelper databaseHelper = null;
  private static List entries = new ArrayList();
  /**
   * Both observers are built when the class loads, each with a Handler on the loading thread, and
   * Handler() needs that thread to have a Looper.
   */
  private static ContentObserver globalNotifyObserver = new GlobalMsgNotifyObserver(new Handler());
  private static ContentObserver callSettingObserver = new CallSettingObserver(new Handler());
  
  // An empty forwarding number means the forwarding is switched off.
  private static String valueOrDisabled(String value)
  {
    // TextUtils.isEmpty treats both null and "" as empty, so a NULL column and an empty string
    // both map to the marker.
    if (TextUtils.isEmpty(value)) {
      return "Disabled";
    }
    return value;
  }
  
  private static void registerObservers()
  {
    // notifyForDescendants is true, so changes to any URI under either path also reach the
    // observers.
    context.getContentResolver().registerContentObserver(CallSettingColumns.contentUri, true, callSettingObserver);
    context.getContentResolver().registerContentObserver(GlobalNotifyColumns.contentUri, true, globalNotifyObserver);
  }
  
  public static void init(Context appContext, String uri, DatabaseHelper helper)
  {
    LogApi.d("Biz_database tag", "init Biz_Database");
    context = appContext;
    accountUri = uri;
    databaseHelper = helper;
    // context must be assigned before this call, because registerObservers dereferences it;
    // registering before the first read means later changes are not missed.
    registerObservers();
    refreshGlobalNotifySetting();
  }
  
  /**
   * Reads only the first row, and if the cursor is null or empty the flags keep their previous
   * values. Column 1 is logged but not stored. SecurityException and UnsupportedOperationException
   * are logged and swallowed, which also leaves the flags unchanged.
   */
  static void refreshGlobalNotifySetting()
  {
    Cursor cursor = null;
    try
    {
      cursor = context.getContentResolver().query(GlobalNotifyColumns.contentUri, new String[] { "isNotify", "isSound", "isVirbrate", "isSilentAtDefaultTime" }, null, null, null);
      if (cursor != null)
      {
        boolean hasRow = cursor.moveToFirst();
        if (hasRow)
        {
          LogApi.d("Biz_database tag", "cursor.getInt(0) = " + cursor.getInt(0) + "  cursor.getInt(1) = " + cursor.getInt(1) + "  cursor.getInt(2) = " + cursor.getInt(2) + "  cursor.getInt(3) = " + cursor.getInt(3));
          // Indices follow the projection order: 0 is notify, 2 is vibrate and 3 is silent at the
          // default time.
          notifyEnabled = isEnabled(cursor.getInt(0));
          vibrateEnabled = isEnabled(cursor.getInt(2));
          silentAtDefaultTime = isEnabled(cursor.getInt(3));
        }
      }
      return;
    }
    catch (SecurityException securityException)
    {
      LogApi.i("Biz_database tag", "refreshGlobalNotifySetting SecurityException-> " + securityException.getMessage());
      return;
    }
    catch (UnsupportedOperationException unsupportedOperationException)
    {
      LogApi.i("Biz_database tag", "refreshGlobalNotifySetting UnsupportedOperationException-> " + unsupportedOperationException.getMessage());
      return;
    }
    finally
    {
      // Runs on every path, including the early returns; the cursor passed here is null if the
      // query threw or returned null.
      DatabaseUtil.closeQuietly(cursor);
    }
  }
  
  private static boolean isEnabled(int value)
  {
    // Any value other than 1 counts as disabled; for example, 0 or 2 both give false.
    return 1 == value;
  }
  
  public static void release()
  {
    // Only the helper is null-checked; context is dereferenced unconditionally, so init must have
    // run first.
    if (databaseHelper != null) {
      databaseHelper.close();
    }
    context.getContentResolver().unregisterContentObserver(callSettingObserver);
    context.getContentResolver().unregisterContentObserver(globalNotifyObserver);
  }
  
  /**
   * Returns the forwarding numbers in the order forwardAll, noAnswer, busy, unreachable, with null
   * or empty values replaced by the disabled marker. The list comes back empty when the cursor is
   * null, there is no row, or one of the four listed exceptions is caught, so callers should not
   * assume it has four entries.
   */
  public static List queryForwardNumbers()
  {
    List list = new ArrayList();
    Cursor cursor = null;
    try
    {
      cursor = context.getContentResolver().query(CallSettingColumns.contentUri, new String[] { "forwardAll", "noAnswer", "busy", "unreachable" }, null, null, null);
      if (cursor != null)
      {
        boolean hasRow = cursor.moveToFirst();
        if (hasRow)
        {
          if (!list.isEmpty()) {
            list.clear();
          }
          LogApi.d("Biz_database tag", "cursor.getInt(0) = " + cursor.getInt(0) + "  cursor.getInt(1) = " + cursor.getInt(1) + "  cursor.getInt(2) = " + cursor.getString(2) + "  cursor.getInt(3) = " + cursor.getString(3));
          // The bound 4 matches the projection length; for example, the row (null, "123", "",
          // "456") yields [Disabled, 123, Disabled, 456].
          for (int i = 0; i < 4; i++) {
            list.add(valueOrDisabled(cursor.getString(i)));
          }
        }
      }
      return list;
    }
    catch (SecurityException securityException)
    {
      LogApi.i("Biz_database tag", "queryFarwordNumber SecurityException -> " + securityException.getMessage());
      return list;
    }
    catch (ClassCastException classCastException)
    {
      LogApi.i("Biz_database tag", "queryFarwordNumber ClassCastException -> " + classCastException.getMessage());
      return list;
    }
    catch (IllegalArgumentException illegalArgumentException)
    {
      LogApi.i("Biz_database tag", "queryFarwordNumber IllegalArgumentException -> " + illegalArgumentException.getMessage());
      return list;
    }
    catch (UnsupportedOperationException unsupportedOperationException)
    {
      LogApi.i("Biz_database tag", "queryFarwordNumber UnsupportedOperationException -> " + unsupportedOperationException.getMessage());
      return list;
    }
    finally
    {
      if (cursor != null) {
        cursor.close();
      }
    }
  }
  
  /**
   * Returns {isShowMyCallID, isOpenSpeakerOnVideoCall} from the first row. Both stay 0 when there
   * is no row or a SecurityException is caught; other exceptions propagate after the cursor is
   * closed.
   */
  public static int[] queryCallIdSettings()
  {
    int[] settings = new int[2];
    Cursor cursor = null;
    try
    {
      cursor = context.getContentResolver().query(CallSettingColumns.contentUri, new String[] { "isShowMyCallID", "isOpenSpeakerOnVideoCall" }, null, null, null);
      if (cursor != null)
      {
        boolean hasRow = cursor.moveToFirst();
        if (hasRow)
        {
          settings[0] = cursor.getInt(0);
          settings[1] = cursor.getInt(1);
        }
      }
      return settings;
    }
    catch (SecurityException securityException)
    {
      LogApi.i("Biz_database tag", "queryMyNumberOrOpenSpeaker -> " + securityException.getMessage());
      return settings;
    }
    finally
    {
      DatabaseUtil.closeQuietly(cursor);
    }
  }
  
  /**
   * Stores value as a string in column key on all rows, since the selection is null; key must be a
   * column the provider accepts.
   */
  public static void updateCallSetting(String key, String value)
  {
    LogApi.d("Biz_database tag", "updateCallSettingTableBySwitchButton");
    ContentValues values = new ContentValues();
    values.put(key, value);
    context.getContentResolver().update(CallSettingColumns.contentUri, values, null, null);
  }
  
  /**
   * Maps the flag to 1 or 0, matching isEnabled, which treats only 1 as on.
   */
  private static ContentValues buildSwitchValues(String key, boolean enabled)
  {
    ContentValues values = new ContentValues();
    if (enabled) {
      values.put(key, Integer.valueOf(1));
    } else {
      values.put(key, Integer.valueOf(0));
    }
    return values;
  }
  
  /**
   * Does the same whole-table update as updateCallSetting but stores an integer switch value.
   */
  public static void updateCallSwitch(String key, boolean enabled)
  {
    LogApi.d("Biz_database tag", "updateCallSettingTableBySwitchButton");
    ContentValues values = buildSwitchValues(key, enabled);
    context.getContentResolver().update(CallSettingColumns.contentUri, values, null, null);
  }
}
