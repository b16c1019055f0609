/*
 * Reads facts about the installed app package. getBuildTime opens the installed APK as a zip and
 * formats the modification time of its classes.dex entry. isVersionChanged compares the installed
 * versionName with the one last stored in the setting_config preferences and records the new one.
 * compareVersion orders two version strings that pass the format check in isLegalVersion. The
 * methods are static and share no state.
 */
package com.huawei.xs.widget.base.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.huawei.rcs.log.LogApi;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.regex.PatternSyntaxException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class AppVersionUtil {
    private static final String DEFAULT = "";
    private static final String TAG = "XSAppVersionUtil";
    
    public AppVersionUtil() {

    }
    
    /**
     * <br>功能简述:获取BuildTime，取自apk包中classes.dex的Last Modify Time
     * @param context 上下文
     * @param pattern 时间格式
     * @return 格式化后的时间；pattern为空或出错时返回空串，apk中没有classes.dex时返回null
     */
    public static String getBuildTime(final Context context, final String pattern) {
        // An empty or null pattern returns "" without touching the package. Otherwise the result
        // is null unless a time is formatted or a caught exception sets it to "".
        String buildTime = DEFAULT;
        if (!TextUtils.isEmpty(pattern)) {
            buildTime = null;
            ZipFile zipFile = null;
            try {
                ApplicationInfo ai = context.getPackageManager().getApplicationInfo(
                    context.getPackageName(), 0);
                // sourceDir is the path of the installed APK file.
                zipFile = new ZipFile(ai.sourceDir);
                ZipEntry ze = zipFile.getEntry("classes.dex");
                if (ze != null) {
                    long time = ze.getTime();
                    // An invalid pattern throws IllegalArgumentException here, which the catch
                    // below turns into "".
                    SimpleDateFormat dateFormat = new SimpleDateFormat(pattern);
                    buildTime = dateFormat.format(new Date(time));
                }
            } catch (PackageManager.NameNotFoundException e) {
                LogApi.d(TAG, "getBuildTime get NameNotFoundException: " + e.getMessage());
                buildTime = "";
            } catch (IOException e) {
                LogApi.d(TAG, "getBuildTime get IOException: " + e.getMessage());
                buildTime = "";
            } catch (IllegalStateException e) {
                LogApi.d(TAG, "getBuildTime get IllegalStateException: " + e.getMessage());
                buildTime = "";
            } catch (IllegalArgumentException e) {
                LogApi.d(TAG, "getBuildTime get IllegalArgumentException: " + e.getMessage());
                buildTime = "";
            } finally {
                // The zip is closed on every path, including after a caught exception.
                if (null != zipFile) {
                    try {
                        zipFile.close();
                    } catch (IOException ex) {
                        LogApi.e(TAG, "getBuildTime -> " + ex.getMessage());
                    }
                }
            }
        }
        return buildTime;
    }

    /**
     * <br>功能简述:判断应用版本号是否改变，改变时保存新的版本号
     * @return boolean，改变时返回true 反之返回false
     */
    public static boolean isVersionChanged(Context context) {
        boolean verChange = false;
        if (null == context) {
            LogApi.d(TAG, "isVersionChanged null == context");
        } else {
            SharedPreferences sp = context.getSharedPreferences("setting_config", Context.MODE_PRIVATE);
            // On first run nothing is stored, so the fixed default is compared instead. Any
            // installed versionName other than that default counts as changed.
            String version = sp.getString("apk_version", "V1.2.88.21-02230000");
            try {
                boolean changed = !TextUtils.equals(version, context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0).versionName);

                //版本号改变，保存更新后版本号
                if (changed) {
                    // commit writes synchronously, so the new version is saved before true is
                    // returned. A later call on the same install therefore returns false.
                    sp.edit()
                        .putString("apk_version",
                            context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName)
                        .commit();
                }
                verChange = changed;
            } catch (PackageManager.NameNotFoundException e) {
                // A failed package lookup leaves the stored value unchanged and returns false.
                LogApi.e(TAG, "isVersionChanged 2-> " + e.getMessage());
            }
        }
        return verChange;
    }

    private static boolean isLegalVersion(String version) {
        boolean isLegalVer = false;
        if (!TextUtils.isEmpty(version)) {
            try {
                isLegalVer = version.matches("\\d{1}[.]\\d{1,2}[.]\\d{1,2}[.]\\d{1,5}[-]\\d{8}");
            } catch (PatternSyntaxException e) {
                LogApi.i(TAG, "isLegalVersion -> " + e.getMessage());
            }
        }
        return isLegalVer;
    }

    /**
     * Returns true only when ver2 is newer than ver1 in its four dotted numbers. Equal, older,
     * empty or malformed input gives false, and the part after the dash is ignored.
     */
    public static boolean compareVersion(String ver1, String ver2) {
        boolean isNextVer = false;
        if ((TextUtils.isEmpty(ver1)) || (TextUtils.isEmpty(ver2))) {
            LogApi.d(TAG, "compareVersion at least one given verion is empty");
        } else {
            // Removes every V in the string, not just a leading one.
            ver1 = ver1.replace("V", "");
            ver2 = ver2.replace("V", "");
            if ((isLegalVersion(ver1)) && (isLegalVersion(ver2))) {
                // The format check guarantees one dash, so this keeps the dotted part. Splitting
                // then gives exactly four numbers for both strings, which keeps secondValue[i] in
                // range.
                ver1 = ver1.substring(0, ver1.indexOf('-'));
                ver2 = ver2.substring(0, ver2.indexOf('-'));
                String[] firstValue = ver1.split("\\.");
                String[] secondValue = ver2.split("\\.");
                for (int i = 0; i < firstValue.length; i++) {
                    if ((Integer.valueOf(secondValue[i]).intValue() > Integer.valueOf(firstValue[i]).intValue())) {
                        isNextVer = true;
                        break;
                    } else if ((Integer.valueOf(secondValue[i]).intValue() < Integer.valueOf(firstValue[i]).intValue())) {
                        isNextVer = false;
                        break;
                    }
                }
            } else {
                LogApi.d(TAG, "compareVersion at least one given verion is illegal");
            }
        }
        return isNextVer;
    }
}
