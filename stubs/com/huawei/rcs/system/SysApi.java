/*
 * Stand-in for the vendor RCS SDK's system API (com.huawei.rcs.system.SysApi): the members this
 * app calls. Local work is done for real: network state from ConnectivityManager, files, bitmaps,
 * phone numbers, AES helpers. The DM configuration and the custom parameters live in a local
 * store (the application's SharedPreferences file "com.huawei.rcs.system.SysApi"), filled by the
 * DM side through setDMConfig; a DM value not stored there comes from the DM profile
 * dm_config.properties beside this class.
 */
package com.huawei.rcs.system;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.util.Base64;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Properties;
import java.nio.charset.Charset;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class SysApi {

    /** Folder of the files the SDK and the app keep (thumbnails, logs, debug info). */
    public static final String DEFAULT_FILE_STORED_LOCATION =
            Environment.getExternalStorageDirectory().getPath() + File.separator + "RCS";

    private static final String STORE = "com.huawei.rcs.system.SysApi";

    private static final String SDK_VERSION = "stand-in 1.0";

    private static final String SDK_BUILD_TIME = "2026-01-01 00:00:00";

    private static final Charset UTF8 = Charset.forName("UTF-8");

    private static boolean appOnForeground = false;

    private static Properties dmProfile;

    private static Object tlsHelper;

    private static final List<Object> stgHelpers = new ArrayList<Object>();

    private SysApi() {
    }

    /** The running application, found through the framework's activity thread. */
    private static Context appContext() {
        try {
            Class<?> thread = Class.forName("android.app.ActivityThread");
            return (Application) thread.getMethod("currentApplication").invoke(null);
        } catch (Exception e) {
            return null;
        }
    }

    private static SharedPreferences store() {
        Context context = appContext();
        return context == null ? null : context.getSharedPreferences(STORE, Context.MODE_PRIVATE);
    }

    /**
     * The DM configuration value under the path (for example "./HuaweiExt/Common/WeChatID"),
     * null when the DM has not given it.
     */
    public static String getDMConfig(String path) {
        SharedPreferences store = store();
        String value = store == null ? null : store.getString("dm:" + path, null);
        return value != null ? value : dmProfile().getProperty(path);
    }

    private static synchronized Properties dmProfile() {
        if (dmProfile == null) {
            dmProfile = new Properties();
            InputStream in = SysApi.class.getResourceAsStream("dm_config.properties");
            if (in != null) {
                try {
                    dmProfile.load(in);
                } catch (IOException e) {
                    android.util.Log.e("SysApi", "cannot read dm_config.properties: " + e);
                } finally {
                    FileUtils.close(in);
                }
            }
        }
        return dmProfile;
    }

    /**
     * DM side of the stand-in: stores a configuration value (null removes it).
     */
    public static void setDMConfig(String path, String value) {
        SharedPreferences store = store();
        if (store != null) {
            if (value == null) {
                store.edit().remove("dm:" + path).commit();
            } else {
                store.edit().putString("dm:" + path, value).commit();
            }
        }
    }

    public static void setDMVersion(String version) {
        SharedPreferences store = store();
        if (store != null) {
            store.edit().putString("dm_version", version).commit();
        }
    }

    public static String getCustomPara(long id) {
        SharedPreferences store = store();
        return store == null ? null : store.getString("custom_para:" + id, null);
    }

    public static void setCustomPara(long id, String value) {
        SharedPreferences store = store();
        if (store != null) {
            store.edit().putString("custom_para:" + id, value).commit();
        }
    }

    public static void setAppOnForeGround(boolean onForeground) {
        appOnForeground = onForeground;
    }

    public static String getSDKVersion() {
        return SDK_VERSION;
    }

    public static String getSDKBuildTime() {
        return SDK_BUILD_TIME;
    }

    /** Keeps the TLS helper the app hands over; this stand-in makes no TLS connection. */
    public static void loadTls(Object helper) {
        tlsHelper = helper;
    }

    /** Keeps a tunnel (STG) helper the app hands over; this stand-in opens no tunnel. */
    public static void loadStg(Object helper) {
        stgHelpers.add(helper);
    }

    /**
     * Asks the launcher to add a shortcut that opens this app's launcher activity.
     */
    public static void createShortCut(Context context, String name, int iconResId) {
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (launch == null) {
            return;
        }
        Intent shortcut = new Intent("com.android.launcher.action.INSTALL_SHORTCUT");
        shortcut.putExtra(Intent.EXTRA_SHORTCUT_NAME, name);
        shortcut.putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE,
                Intent.ShortcutIconResource.fromContext(context, iconResId));
        shortcut.putExtra(Intent.EXTRA_SHORTCUT_INTENT, launch);
        shortcut.putExtra("duplicate", false);
        context.sendBroadcast(shortcut);
    }

    /** A random 16-character AES IV of hexadecimal digits. */
    public static String CreatRandAesIv() {
        byte[] bytes = new byte[8];
        new SecureRandom().nextBytes(bytes);
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            sb.append(String.format("%02x", b & 0xff));
        }
        return sb.toString();
    }

    private static Cipher aes(int mode, String key, String iv) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(mode, new SecretKeySpec(fit16(key), "AES"), new IvParameterSpec(fit16(iv)));
        return cipher;
    }

    private static byte[] fit16(String text) {
        byte[] out = new byte[16];
        byte[] in = text == null ? new byte[0] : text.getBytes(UTF8);
        System.arraycopy(in, 0, out, 0, Math.min(16, in.length));
        return out;
    }

    /**
     * AES-128-CBC (PKCS5 padding) encryption with the key and IV (UTF-8, cut or zero-padded to 16
     * bytes); the result is Base64 text, null on failure.
     */
    public static String aes128cbcEncryptData(byte[] data, String key, String iv) {
        try {
            return Base64.encodeToString(aes(Cipher.ENCRYPT_MODE, key, iv).doFinal(data), Base64.NO_WRAP);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Reverse of aes128cbcEncryptData: data is the Base64 text's bytes; the result is the UTF-8
     * plain text, null on failure.
     */
    public static String aes128cbcDecryptData(byte[] data, String key, String iv) {
        try {
            byte[] cipherText = Base64.decode(new String(data, UTF8), Base64.DEFAULT);
            return new String(aes(Cipher.DECRYPT_MODE, key, iv).doFinal(cipherText), UTF8);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Joins the fields of info (in declaration order, empty for null) and encrypts them with its
     * AesKey and AesIv; the Base64 result is made URL-safe. The type selects no other format in
     * this stand-in.
     */
    public static String EncryptJointData(int type, SysJointInfo info) {
        StringBuilder sb = new StringBuilder();
        String[] parts = {info.Param_A, info.Phone, info.Param_B, info.PasswdLen, info.Passwd,
                info.Param_C, info.Fix, info.AppID, info.Nonce, info.Param_SRC, info.SmsCode,
                info.InviteCodeLen, info.InviteCode};
        for (String part : parts) {
            sb.append(part == null ? "" : part);
        }
        try {
            byte[] cipherText = aes(Cipher.ENCRYPT_MODE, info.AesKey, info.AesIv)
                    .doFinal(sb.toString().getBytes(UTF8));
            return Base64.encodeToString(cipherText, Base64.NO_WRAP | Base64.URL_SAFE);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Network state from ConnectivityManager.
     */
    public static final class NetUtils {

        public static final int NETWORK_TYPE_WIFI = 1;

        public static final int NETWORK_TYPE_MOBILE = 2;

        public static final int NETWORK_TYPE_NONE = 4;

        private NetUtils() {
        }

        private static NetworkInfo active(Context context) {
            ConnectivityManager cm = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            return cm == null ? null : cm.getActiveNetworkInfo();
        }

        public static boolean isNetworkAvailable(Context context) {
            NetworkInfo info = active(context);
            return info != null && info.isConnected();
        }

        /**
         * 1 for Wi-Fi (or Ethernet), 2 for a mobile network, 4 without a connected network.
         */
        public static int getNetworkType(Context context) {
            NetworkInfo info = active(context);
            if (info == null || !info.isConnected()) {
                return NETWORK_TYPE_NONE;
            }
            int type = info.getType();
            if (type == ConnectivityManager.TYPE_WIFI || type == ConnectivityManager.TYPE_ETHERNET) {
                return NETWORK_TYPE_WIFI;
            }
            return NETWORK_TYPE_MOBILE;
        }
    }

    /**
     * Phone number and URI helpers.
     */
    public static final class PhoneUtils {

        private static int maxUriLenForCmp = 11;

        private PhoneUtils() {
        }

        /**
         * Sets how many trailing digits compareUri compares; 0 on success, -1 for a length below 1.
         */
        public static int setMaxUriLenForCmp(int length) {
            if (length < 1) {
                return -1;
            }
            maxUriLenForCmp = length;
            return 0;
        }

        /**
         * Drops separators (spaces, dashes, dots, brackets) from a dialled number; a leading +
         * stays.
         */
        public static String phoneNumFomat(String number) {
            if (number == null) {
                return null;
            }
            StringBuilder sb = new StringBuilder();
            String trimmed = number.trim();
            for (int i = 0; i < trimmed.length(); i++) {
                char c = trimmed.charAt(i);
                if (Character.isDigit(c) || c == '*' || c == '#' || (c == '+' && sb.length() == 0)) {
                    sb.append(c);
                } else if (Character.isLetter(c)) {
                    sb.append(c);
                }
            }
            return sb.toString();
        }

        /**
         * The number in international form ("+" and country code), as
         * CountryCodeUtil.addCountryCodeToNumber gives it, after phoneNumFomat.
         */
        public static String formatNumberToInternational(String number) {
            return com.huawei.rcs.utils.CountryCodeUtil.addCountryCodeToNumber(phoneNumFomat(number));
        }

        /**
         * The user part of a URI ("sip:+8613800000000@domain" gives "+8613800000000"), formatted
         * with phoneNumFomat.
         */
        public static String getOnlyUri(String uri) {
            if (uri == null) {
                return null;
            }
            String s = uri.trim();
            int colon = s.indexOf(':');
            if (s.startsWith("sip:") || s.startsWith("tel:") || s.startsWith("sips:")) {
                s = s.substring(colon + 1);
            }
            int at = s.indexOf('@');
            if (at >= 0) {
                s = s.substring(0, at);
            }
            int semicolon = s.indexOf(';');
            if (semicolon >= 0) {
                s = s.substring(0, semicolon);
            }
            return phoneNumFomat(s);
        }

        /**
         * True when the two numbers or URIs name the same user: their last digits (as many as
         * setMaxUriLenForCmp allows) are equal.
         */
        public static boolean compareUri(String uri1, String uri2) {
            if (uri1 == null || uri2 == null) {
                return false;
            }
            String a = getOnlyUri(uri1);
            String b = getOnlyUri(uri2);
            if (a.equals(b)) {
                return true;
            }
            a = a.startsWith("+") ? a.substring(1) : a;
            b = b.startsWith("+") ? b.substring(1) : b;
            if (a.length() == 0 || b.length() == 0) {
                return false;
            }
            int n = Math.min(maxUriLenForCmp, Math.min(a.length(), b.length()));
            return a.substring(a.length() - n).equals(b.substring(b.length() - n));
        }
    }

    /**
     * File helpers.
     */
    public static final class FileUtils {

        private FileUtils() {
        }

        public static boolean isFileExist(String path) {
            return path != null && new File(path).exists();
        }

        public static boolean isExistSDCard() {
            return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
        }

        /**
         * Creates the file and its folders when missing, and returns it.
         */
        public static File createFile(String path) throws IOException {
            File file = new File(path);
            File parent = file.getParentFile();
            if (parent != null && !parent.exists()) {
                parent.mkdirs();
            }
            if (!file.exists() && !file.createNewFile()) {
                throw new IOException("cannot create " + path);
            }
            return file;
        }

        /**
         * The path itself when no file is there; else the first free "name(n).ext" beside it.
         */
        public static String existThenRenameFile(String path) {
            File file = new File(path);
            if (!file.exists()) {
                return path;
            }
            String name = file.getName();
            int dot = name.lastIndexOf('.');
            String base = dot > 0 ? name.substring(0, dot) : name;
            String ext = dot > 0 ? name.substring(dot) : "";
            for (int i = 1; ; i++) {
                File candidate = new File(file.getParentFile(), base + "(" + i + ")" + ext);
                if (!candidate.exists()) {
                    return candidate.getPath();
                }
            }
        }

        /**
         * Copies src to dest; an existing dest is kept unless overwrite is set. True when copied.
         */
        public static boolean copyfile(File src, File dest, boolean overwrite) throws IOException {
            if (src == null || dest == null || !src.isFile()) {
                return false;
            }
            if (dest.exists() && dest.length() > 0 && !overwrite) {
                return false;
            }
            File parent = dest.getParentFile();
            if (parent != null && !parent.exists()) {
                parent.mkdirs();
            }
            InputStream in = new FileInputStream(src);
            OutputStream out = null;
            try {
                out = new FileOutputStream(dest);
                byte[] buf = new byte[8192];
                int n;
                while ((n = in.read(buf)) > 0) {
                    out.write(buf, 0, n);
                }
                return true;
            } finally {
                close(in);
                close(out);
            }
        }

        public static boolean deleteFile(String path) {
            return path != null && new File(path).delete();
        }

        /**
         * Paths of the files under the folder whose names end with the suffix (null: all), with
         * sub-folders when recursive; null when the folder does not exist.
         */
        public static List<String> getListFiles(String folder, String suffix, boolean recursive) {
            File dir = new File(folder);
            if (!dir.isDirectory()) {
                return null;
            }
            List<String> result = new ArrayList<String>();
            collect(dir, suffix, recursive, result);
            return result;
        }

        private static void collect(File dir, String suffix, boolean recursive, List<String> out) {
            File[] children = dir.listFiles();
            if (children == null) {
                return;
            }
            for (File child : children) {
                if (child.isDirectory()) {
                    if (recursive) {
                        collect(child, suffix, true, out);
                    }
                } else if (suffix == null || child.getName().endsWith(suffix)) {
                    out.add(child.getPath());
                }
            }
        }

        /**
         * Writes the files (by name, without folders) into a new zip file; a failure is logged and
         * leaves no zip behind.
         */
        public static void zipFiles(File[] files, File zipFile) {
            ZipOutputStream zip = null;
            try {
                zip = new ZipOutputStream(new FileOutputStream(zipFile));
                byte[] buf = new byte[8192];
                for (File file : files) {
                    if (file == null || !file.isFile()) {
                        continue;
                    }
                    zip.putNextEntry(new ZipEntry(file.getName()));
                    InputStream in = new FileInputStream(file);
                    try {
                        int n;
                        while ((n = in.read(buf)) > 0) {
                            zip.write(buf, 0, n);
                        }
                    } finally {
                        close(in);
                    }
                    zip.closeEntry();
                }
                zip.close();
                zip = null;
            } catch (IOException e) {
                android.util.Log.e("SysApi", "zipFiles failed: " + e);
                close(zip);
                zipFile.delete();
            }
        }

        static void close(java.io.Closeable c) {
            if (c != null) {
                try {
                    c.close();
                } catch (IOException e) {
                    // ignored
                }
            }
        }
    }

    /**
     * Bitmap helpers.
     */
    public static final class BitmapUtils {

        private BitmapUtils() {
        }

        /**
         * The power-of-two sample size that keeps the decoded image at least reqWidth x
         * reqHeight.
         */
        public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
            int height = options.outHeight;
            int width = options.outWidth;
            int inSampleSize = 1;
            if (reqWidth <= 0 || reqHeight <= 0) {
                return inSampleSize;
            }
            while ((height / (inSampleSize * 2)) >= reqHeight && (width / (inSampleSize * 2)) >= reqWidth) {
                inSampleSize *= 2;
            }
            return inSampleSize;
        }

        /**
         * Decodes the image file scaled to the given size (sampled first to save memory); null when
         * the file is no image.
         */
        public static Bitmap zoomImage(Context context, String path, int width, int height) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, options);
            if (options.outWidth <= 0 || options.outHeight <= 0) {
                return null;
            }
            options.inSampleSize = calculateInSampleSize(options, width, height);
            options.inJustDecodeBounds = false;
            Bitmap decoded = BitmapFactory.decodeFile(path, options);
            if (decoded == null || width <= 0 || height <= 0) {
                return decoded;
            }
            return Bitmap.createScaledBitmap(decoded, width, height, true);
        }

        /** True when the file decodes as an image. */
        public static boolean isFilePictrue(String path) {
            if (path == null || !new File(path).isFile()) {
                return false;
            }
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, options);
            return options.outWidth > 0 && options.outHeight > 0;
        }

        public static Bitmap getRoundedCornerBitmap(Bitmap bitmap, float roundPx) {
            if (bitmap == null) {
                return null;
            }
            Bitmap output = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(output);
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
            canvas.drawRoundRect(new RectF(rect), roundPx, roundPx, paint);
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
            canvas.drawBitmap(bitmap, rect, rect, paint);
            return output;
        }
    }
}
