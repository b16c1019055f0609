/*
 * Static helpers for the messaging screens: classifying files by MIME type and picking bundled
 * preview images, formatting message timestamps by how recent they are, copying received or
 * forwarded files into typed storage folders, building and creating group conversations, and
 * reading notification and device-management settings. Timestamp display works in two steps:
 * getDateRangeType buckets a date against midnight boundaries from getDayStartMillis, then
 * formatDateForDisplay picks one of the shared static formatters for that bucket. Preview images
 * come from the thumb assets, which copyPreviewToSdCard writes to the same preview folder that
 * getPreviewPath and isPreviewFileExist point at.
 */
package com.huawei.rcs.modules.messaging.media;

import android.content.Context;
import android.content.res.AssetManager;
import android.text.TextUtils;

import com.huawei.jialeshi.R;
import com.huawei.rcs.common.PeerInfo;
import com.huawei.rcs.contact.ContactApi;
import com.huawei.rcs.contact.Phone;
import com.huawei.rcs.log.LogApi;
import com.huawei.rcs.message.Conversation;
import com.huawei.rcs.message.GroupConversation;
import com.huawei.rcs.message.ImageMessage;
import com.huawei.rcs.message.MassConversation;
import com.huawei.rcs.message.Message;
import com.huawei.rcs.message.MessagingApi;
import com.huawei.rcs.message.TextMessage;
import com.huawei.rcs.system.SysApi;
import com.huawei.rcs.system.SysApi.FileUtils;
import com.huawei.xs.widget.base.util.DatabaseUtil;
import com.huawei.xs.widget.base.util.PreferenceStore;
import com.huawei.xs.widget.messaging.util.MimeTypeUtil;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

public class MessageUtil {
    /**
     * Fixed preview image paths, one per media kind, inside the preview folder filled by
     * copyPreviewToSdCard.
     */
    private static final String imagePreviewPath = SysApi.DEFAULT_FILE_STORED_LOCATION + File.separator
            + "preview" + File.separator + "image_preview.png";
    private static final String videoPreviewPath = SysApi.DEFAULT_FILE_STORED_LOCATION + File.separator
            + "preview" + File.separator + "video_preview.png";
    private static final String otherPreviewPath = SysApi.DEFAULT_FILE_STORED_LOCATION + File.separator
            + "preview" + File.separator + "other_preview.png";

    /**
     * Shared formatters used by formatDate and formatDateForDisplay, which set each one's time
     * zone to the device default before formatting.
     */
    private static SimpleDateFormat fullDateFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm");
    private static SimpleDateFormat monthDayFormat = new SimpleDateFormat("MM/dd HH:mm");
    private static SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm");
    private static SimpleDateFormat fullDateTimeFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
    private static SimpleDateFormat timeWithSpaceFormat = new SimpleDateFormat(" HH:mm");

    /**
     * @return int, The kind of the media. means image / video / others.
     */
    public static int getMediaKind(String filePath) {
        // Maps the MIME wildcard from MimeTypeUtil to 1 for image, 2 for video and 3 for
        // everything else.
        int mediaKind = 0;
        String mediaType = MimeTypeUtil.getMediaType(filePath);
        if ("image/*".equals(mediaType)) {
            mediaKind = 1;
        } else if ("video/*".equals(mediaType)) {
            mediaKind = 2;
        } else {
            mediaKind = 3;
        }
        return mediaKind;
    }

    /**
     *  Returned date type
     * */
    public static int getDateRangeType(Date date) {
        // Returns 0 for null, a different calendar year, or a time from tomorrow onward; within
        // this year, 1 for before yesterday, 4 for yesterday and 2 for today. For example, a
        // message three days old gives 1, while one from the last day of the previous year gives 0
        // even if that day was yesterday.
        int rangeType = 0;

        if (date != null) {
            Date curDate = new Date();
            if (date.getYear() == curDate.getYear()) {
                if (date.getTime() < getDayStartMillis(-1)) {
                    rangeType = 1;
                } else if (date.getTime() < getDayStartMillis(0)) {
                    rangeType = 4;
                } else if (date.getTime() < getDayStartMillis(1)) {
                    rangeType = 2;
                }
            }
        }

        return rangeType;
    }

    /**
     * Gets local midnight of the day pos days from today by formatting that date as yyyy/MM/dd and
     * parsing it back, which drops the time of day; pos -1 gives the start of yesterday, 1 the
     * start of tomorrow. A parse failure is logged and yields 0.
     */
    private static long getDayStartMillis(int pos) {
        long time = 0;

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd");
        GregorianCalendar gcalendar = new GregorianCalendar();
        gcalendar.setTime(new Date());
        gcalendar.add(Calendar.DATE, pos);
        String dateTime =  sdf.format(gcalendar.getTime());
        try {
            Date tmptime = sdf.parse(dateTime);
            time = tmptime.getTime();
        } catch (ParseException e) {
            LogApi.e("MessageUtil", "getTime -> " + e.getMessage());
        }

        return time;
    }

    /**
     * @return String, the path of the copy, the original path if it is already the target,
     *         or null for an empty path.
     */
    public static String copyFileForType(int messageType, String path) {
        // Null or empty input gives null without touching the file system.
        if (path == null || path.length() == 0) {
            path = null;
        } else {
            File originalFile;
            String newPath = null;
            try {
                originalFile = FileUtils.createFile(path);
                // The file name keeps its leading separator, so it can be appended directly to the
                // target folder.
                String threadPic = path.substring(path.lastIndexOf(File.separator));
                // Type 6 goes to receivedPtt and 7 to ShareVideo; 5 and every other type go to
                // Thumbnail. For example, type 7 with a path ending in /clip.mp4 gives the
                // ShareVideo folder plus /clip.mp4.
                switch (messageType) {
                case 5:
                    newPath = SysApi.DEFAULT_FILE_STORED_LOCATION + File.separator + "Thumbnail" + threadPic;
                    break;
                case 6:
                    newPath = SysApi.DEFAULT_FILE_STORED_LOCATION + File.separator + "receivedPtt" + threadPic;
                    break;
                case 7:
                    newPath = SysApi.DEFAULT_FILE_STORED_LOCATION + File.separator + "ShareVideo" + threadPic;
                    break;
                default:
                    newPath = SysApi.DEFAULT_FILE_STORED_LOCATION + File.separator + "Thumbnail" + threadPic;
                    break;
                }

                // A file already at its target path is returned as is, with no copy made.
                if (path.equals(newPath)) {
                    LogApi.d("MessageUtil", "saveForwardMsg(), donnot need copy." + newPath);
                    return path;
                }

                // The copy is written to whatever path existThenRenameFile returns, and that path
                // becomes the result.
                newPath = FileUtils.existThenRenameFile(newPath);
                LogApi.d("MessageUtil", "newPath = " + newPath);
                File newFile = FileUtils.createFile(newPath);
                FileUtils.copyfile(originalFile, newFile, false);
            } catch (IOException e) {
                LogApi.e("MessageUtil", e.getMessage());
                newPath = null;
            }
            // An IOException is logged, not thrown, and the result is then null.
            path = newPath;
        }

        return path;
    }

    public static String formatMillis(Context context, long millis, int dateRange) {
        return formatMillis(context, millis, false, dateRange);
    }

    /**
     * Format Timestamp for Display
     *
     * @param context
     *            context
     * @param millis
     *            millis
     * @param isClickable
     *            isClickable
     * @param dateRange
     *            dateRange
     * @return String
     */
    public static String formatMillis(Context context, long millis, boolean isClickable, int dateRange) {
        // isClickable is not used.
        Date date = new Date(millis);
        // The range value is used directly as a formatDate type, so it selects among types 0 to 3
        // rather than the getDateRangeType buckets.
        return formatDate(date, dateRange);
    }

    /**
     * Chooses a formatter from getDateRangeType: full date for 0, month and day for 1, time only
     * for 2, and a space-led time for 4 that is prefixed with the localized yesterday string. The
     * default branch is never reached, since the range type is only ever 0, 1, 2 or 4.
     */
    public static String formatDateForDisplay(Context context, Date date) {
        SimpleDateFormat format = null;
        int rangeType = MessageUtil.getDateRangeType(date);
        switch (rangeType) {
        case 0:
            format = fullDateFormat;
            break;
        case 1:
            format = monthDayFormat;
            break;
        case 2:
            format = timeFormat;
            break;
        case 4:
            format = timeWithSpaceFormat;
            break;
        default:
            format = fullDateTimeFormat;
            break;
        }

        // Resetting the zone on each call keeps the shared formatters in step with a time zone
        // change made while the app runs.
        if (!TimeZone.getDefault().equals(format.getTimeZone())) {
            format.setTimeZone(TimeZone.getDefault());
        }
        return ((4 == rangeType) ? context.getResources().getString(R.string.str_base_show_yesterday) : "")
                + format.format(date);
    }

    /**
     * Get the Label of sender. Example: if local contact infos  contains the RFC2396 URI "tel:12345",
     * then this method will return the display name "Tom".  Otherwise, will return "tel:12345" itself.
     *
     * @param message
     *            message
     * @return String
     * */
    public static String getSenderDisplayName(Message message) {
        String rfc2396Uri = message.getPeer().getNumber();
        Phone phone = ContactApi.getPhone(rfc2396Uri);
        return phone != null && !TextUtils.isEmpty(phone.getDisplayname()) ? phone.getDisplayname() : rfc2396Uri;
    }

    /**
     * Format the input Date, and return the formatted string.
     *
     * @param date
     *            Date to format
     * @param dateType
     *             Type of format to be used
     * @return String return formatted Date
     */
    public static String formatDate(Date date, int dateType) {
        // Types 0 to 2 give full date, month and day, and time only; 3 and any other value give
        // date and time with seconds.
        SimpleDateFormat format = null;
        switch (dateType) {
        case 0:
            format = fullDateFormat;
            break;
        case 1:
            format = monthDayFormat;
            break;
        case 2:
            format = timeFormat;
            break;
        case 3:
            format = fullDateTimeFormat;
            break;
        default:
            format = fullDateTimeFormat;
            break;
        }

        if (!TimeZone.getDefault().equals(format.getTimeZone())) {
            format.setTimeZone(TimeZone.getDefault());
        }
        return format.format(date);

    }
    /**
     * Builds a group subject from participant names, falling back to the URI and skipping entries
     * with neither. Collection stops once the bracketed list text passes 36 characters; the names
     * are then sorted shortest first and the brackets stripped, with longer results cut to 35
     * characters. For example, Bob and Al give "Al, Bob".
     */
    private static String buildGroupTitle(List<PeerInfo> participants) {
        List<String> nameList = new ArrayList<String>();

        for (PeerInfo contact : participants) {
            if (!TextUtils.isEmpty(contact.getName())) {
                nameList.add(contact.getName());
            } else if (!TextUtils.isEmpty(contact.getUri())) {
                nameList.add(contact.getUri());
            }

            if (nameList.toString().length() > 36) {
                break;
            }
        }

        Collections.sort(nameList, new LengthComparator());

        if (nameList.toString().length() < 36) {
            return nameList.toString().substring(1, nameList.toString().length() - 1);
        }

        return nameList.toString().substring(1, 36);
    }

    /**
     * Returns null when there are no conversations at all, but an empty list when none of them is
     * a mass conversation.
     */
    public static List getAllMassConversations() {
        List conversationList = MessagingApi.getAllConversations();
        if (conversationList == null || conversationList.size() == 0) {
            return null;
        }
        List massList = new ArrayList();
        for (Object conversation : conversationList) {
            if (conversation instanceof MassConversation) {
                massList.add(conversation);
            }
        }

        return massList;
    }

    /**
     * copy preview picture to sdcard if sdcard is present
     */
    public static void copyPreviewToSdCard(Context context) {
        // Copies the bundled thumb assets into the preview folder only when external storage is
        // reported present.
        String desPath = SysApi.DEFAULT_FILE_STORED_LOCATION + File.separator + "preview"
                + File.separator;
        boolean flag = FileUtils.isExistSDCard();
        LogApi.d("MessageUtil", "copyPreviewToSdCard() hasSdCard = " + flag);

        if (flag) {
            copyAssetsToDirectory(context, "thumb", desPath);
        }
    }

    /**
     * Copies the files of an assets folder into a directory.
     */
    public static void copyAssetsToDirectory(Context context, String srcPath, String dstPath) {
        // Copies each file listed under srcPath in the assets, where an empty srcPath means the
        // asset root, into dstPath, creating the folder if needed. A listing failure ends the
        // method; a failure on one file is logged and the loop moves on to the next.
        AssetManager assetManager = context.getResources().getAssets();
        String[] files = null;
        try {
            files = assetManager.list(srcPath);
        } catch (IOException e1) {
            LogApi.e("MessageUtil", "copyAssetsFileToDestination() Asserts preview is null");
            return;
        }
        File emoticonDir = new File(dstPath);
        if(!(emoticonDir.exists())) {
            if (!(emoticonDir.mkdirs())) {
                LogApi.d("MessageUtil", "copyAssetsFileToDestination() make file fail");
            }
        }
        for (int i = 0; i < files.length; i++) {
            InputStream is = null;
            FileOutputStream fos = null;
            try {
                String filename = files[i];

                File outFile = new File(emoticonDir, filename);

                // Existing output is deleted before writing; a failed delete is only logged.
                if (outFile.exists()) {
                    if (!(outFile.delete())) {
                        LogApi.d("MessageUtil", "copyAssetsFileToDestination() delete file fail");
                    }
                }

                if (srcPath.length() != 0) {
                    StringBuilder sb = new StringBuilder();
                    sb.append(srcPath).append("/").append(filename);
                    is = assetManager.open(sb.toString());
                } else {
                    is = assetManager.open(filename);
                }

                fos = new FileOutputStream(outFile);
                byte[] buffer = new byte[1024];
                int length = 0;
                // Copies in 1 KB chunks until read returns no more bytes.
                while ((length = is.read(buffer)) > 0) {
                    fos.write(buffer, 0, length);
                }
            } catch (FileNotFoundException ex) {
                LogApi.e("MessageUtil", "copyAssetsFileToDestination 1-> " + ex.getMessage());
            } catch (IOException e) {
                LogApi.e("MessageUtil", "copyAssetsFileToDestination 2-> " + e.getMessage());
            } finally {
                // Both streams are closed here whether the copy succeeded or not.
                DatabaseUtil.closeQuietly(fos);
                DatabaseUtil.closeQuietly(is);
            }
        }
    }

    /**
     * A null conversation always notifies. Otherwise notification needs the global switch on and,
     * when quiet hours are enabled, a time outside isNightTime; then a per-conversation flag
     * decides, defaulting to true. For example, a group with key id 12 reads
     * key_group_message_notify12 from the key_message_notify store.
     */
    public static boolean shouldNotify(Conversation conversation, Context context) {
        boolean shouldNotify = true;
        if (conversation == null) {
            shouldNotify = true;
        } else if (PreferenceStore.getInstance(context, "com.huawei.rcs.common.APP_RCS").getBoolean("key_request_notify", true)
                && (PreferenceStore.getInstance(context, "com.huawei.rcs.common.APP_RCS").getBoolean("key_forbid_notify_at_default_time_zone", false) == false || !isNightTime())) {
            String notifyKey;
            if (conversation.isGroup()) {
                notifyKey = "key_group_message_notify" + conversation.getKeyId();
            } else {
                notifyKey = "key_single_message_notify" + conversation.getKeyId();
            }
            shouldNotify = PreferenceStore.getInstance(context, "key_message_notify").getBoolean(notifyKey, true);
        } else {
            shouldNotify = false;
        }
        return shouldNotify;
    }

    /**
     * Normalizes each URI by trimming and removing spaces and hyphens, so "12-34 5" becomes
     * "12345", and names it from the contact's display name, or an empty name when no contact
     * matches. A null entry stops the loop, so entries after it are ignored.
     */
    public static String[] createGroupConversation(Context context, String[] uriStr, String subject) {
        List<PeerInfo> list = new ArrayList<PeerInfo>();

        for (String string : uriStr) {
            if (string == null) {
                break;
            }
            string = string.trim();
            string = string.replace(" ", "");
            string = string.replace("-", "");
            Phone phone = ContactApi.getPhone(string);
            if (null == phone) {
                PeerInfo peerInfo = new PeerInfo("", string);
                list.add(peerInfo);
            } else {
                PeerInfo peerInfo = new PeerInfo(phone.getDisplayname(), string);
                list.add(peerInfo);
            }
        }

        // A null or empty subject is replaced by one built from the participants, and that subject
        // is returned alongside the new group id.
        if (subject == null || subject.length() == 0) {
            subject = MessageUtil.buildGroupTitle(list);
        }

        String converstationId = GroupConversation.createGroup(subject, list);

        // A null id from createGroup makes the whole result null.
        if (converstationId == null) {
            return null;
        }

        return new String[] {converstationId, subject };
    }

    /**
     * Returns 0 when both sound and vibrate are off, 1 for sound only, 2 for vibrate only and 3
     * for both; both settings default to on, so an unset store gives 3.
     */
    public static int getNotifyMode(Context context) {
        int notifyMode = 0;

        boolean sound = PreferenceStore.getInstance(context, "com.huawei.rcs.common.APP_RCS").getBoolean("key_request_sound_notify", true);
        boolean vibrate = PreferenceStore.getInstance(context, "com.huawei.rcs.common.APP_RCS").getBoolean("key_request_vibrate_notify", true);
        if (sound || vibrate) {
            if (sound && !vibrate) {
                notifyMode = 1;
            } else if (sound == false && vibrate) {
                notifyMode = 2;
            } else if (sound && vibrate) {
                notifyMode = 3;
            }
        }
        return notifyMode;
    }

    /**
     * A null path gives null; otherwise the bundled preview for the path's media kind is chosen,
     * the same split as getMediaKind.
     */
    public static String getPreviewPath(String path) {
        if (path == null) {
            return null;
        } else {
            String mediaType = MimeTypeUtil.getMediaType(path);
            if ("image/*".equals(mediaType)) {
                return imagePreviewPath;
            } else if ("video/*".equals(mediaType)) {
                return videoPreviewPath;
            } else {
                return otherPreviewPath;
            }
        }
    }

    public static boolean isRcsSmsEnabled() {
        String SmsOverIp = SysApi.getDMConfig("./3GPP_IMS/RCS/SMS_Over_IP_Networks_Indication");
        String msgMode = SysApi.getDMConfig("./HuaweiExt/SMS/ModeType");
        // True only when the first setting is exactly "1" and the second is anything but "9",
        // including null.
        if (("1".equals(SmsOverIp)) && !("9".equals(msgMode))) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Indicate whether the message is a gif image.
     *
     * @param message
     *            the message
     * @return boolean, return true means it is a gif image, otherness false.
     */
    public static boolean isGifImage(Message message) {
        boolean ret = false;
        if (message == null || !(message instanceof ImageMessage)) {
            LogApi.d("MessageUtil", "null == message : " + (null == message));
            return ret;
        }
        ImageMessage imageMessage = (ImageMessage) message;
        String fileName = imageMessage.getFileName();
        if (null == fileName) {
            return false;
        }
        // The extension is the text after the last dot, lower-cased with the root locale; a name
        // without a dot is compared whole.
        int lastDotIndex = fileName.lastIndexOf(".");
        String extention = fileName.substring(lastDotIndex + 1).toLowerCase(Locale.ROOT);
        return ("gif".equals(extention)) ? true : false;
    }

    public static boolean isImCapNonRcsEnabled() {
        // A missing setting gives false.
        return "1".equals(SysApi.getDMConfig("./APPLICATION/IM/imCapNonRCS"));
    }

    /**
     * Indicate whether the message has accuracy parameter.
     *
     * @param message
     *            the message
     * @return boolean, return true means it has accuracy param, otherness false.
     */
    public static boolean hasAccuracyParam(Message message) {
        boolean ret = false;
        if (message == null || !(message instanceof TextMessage)) {
            LogApi.d("MessageUtil", "null == message : " + (null == message));
            return ret;
        }
        TextMessage textMessage = (TextMessage)message;
        // Only text messages qualify; the result depends solely on whether an accuracy text
        // parameter is present.
        ret = (null == textMessage.getTextParam("accuracy")) ? false : true;
        return ret;
    }

    public static boolean isPreviewFileExist(String path) {
        boolean ret = false;
        // Kind 3 falls to the default branch and checks the other preview file.
        switch(MessageUtil.getMediaKind(path)) {
        case 1:
            ret = FileUtils.isFileExist(imagePreviewPath);
            break;
        case 2:
            ret = FileUtils.isFileExist(videoPreviewPath);
            break;
        default:
            ret = FileUtils.isFileExist(otherPreviewPath);
        }

        return ret;
    }

    public static boolean hasMassConversation() {
        List conversationList = MessagingApi.getAllConversations();
        if (conversationList == null || conversationList.size() == 0) {
            return false;
        }
        for (Object conversation : conversationList) {
            if (conversation instanceof MassConversation) {
                return true;
            }
        }

        return false;
    }

    /**
     * Converts the clock to minutes since midnight; 23:00 to 08:00, both ends included, counts as
     * night. For example, 07:30 gives 450, which is at most 480, so it is night, while 08:01 gives
     * 481 and is not.
     */
    private static boolean isNightTime() {
        Calendar calendar = Calendar.getInstance();
        int currentHour = calendar.get(Calendar.HOUR_OF_DAY);
        int currentMinute = calendar.get(Calendar.MINUTE);
        int totalHour = currentHour * 60 + currentMinute;
        return totalHour >= 23 * 60 || totalHour <= 8 * 60;

    }
}
