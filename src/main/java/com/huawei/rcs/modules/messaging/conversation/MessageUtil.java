/*
 * Static helpers for the conversation screens. They map MIME types to media categories and preview
 * images, and they format message times differently for today, yesterday, earlier this year and
 * other years. They copy received or forwarded files into per-type folders and copy bundled
 * preview assets to storage. They decide from preferences and quiet hours whether a message should
 * notify and in which sound or vibrate mode. They also build group subjects from peer names and
 * look up mass conversations and device-management flags. Shared state is limited to the preview
 * paths and the date formats, which are reused across calls.
 */
package com.huawei.rcs.modules.messaging.conversation;

import com.huawei.rcs.modules.messaging.media.LengthComparator;
import android.content.Context;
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
     * One preview image per media category under the preview folder. getPreviewPath and
     * previewFileExists pick among them by the category from getMediaType.
     */
    private static final String imagePreviewPath = SysApi.DEFAULT_FILE_STORED_LOCATION + File.separator + "preview"
            + File.separator + "image_preview.png";
    private static final String videoPreviewPath = SysApi.DEFAULT_FILE_STORED_LOCATION + File.separator + "preview"
            + File.separator + "video_preview.png";
    private static final String otherPreviewPath = SysApi.DEFAULT_FILE_STORED_LOCATION + File.separator + "preview"
            + File.separator + "other_preview.png";

    /**
     * These formats are shared by formatDate and formatDateForDisplay, which reset each one to the
     * default time zone before use whenever they differ.
     */
    private static SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm");
    private static SimpleDateFormat monthDayTimeFormat = new SimpleDateFormat("MM/dd HH:mm");
    private static SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm");
    private static SimpleDateFormat fullDateTimeFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
    private static SimpleDateFormat yesterdayTimeFormat = new SimpleDateFormat(" HH:mm");

    /**
     * Returns 1 for image, 2 for video and 3 for any other category reported by MimeTypeUtil. The
     * initial 1 is always overwritten.
     */
    public static int getMediaType(String str) {
        int imageType = 1;
        String mimeType = MimeTypeUtil.getMediaType(str);
        if ("image/*".equals(mimeType)) {
            imageType = 1;
        } else if ("video/*".equals(mimeType)) {
            imageType = 2;
        } else {
            imageType = 3;
        }
        return imageType;
    }

    /**
     * Returns 0 for null, for another calendar year, or for tomorrow onward. It returns 1 for
     * earlier this year, 4 for yesterday and 2 for today. For example, if today is day D, a time
     * on day D-1 is not before dayStart(-1) but is before dayStart(0), so it gets 4.
     */
    public static int getDateCategory(Date date) {
        int type = 0;
        if (null != date) {
            Date today = new Date();
            // Date.getYear compares calendar years, so a time from the last days of the previous
            // year gets 0 even if it was yesterday.
            if (date.getYear() != today.getYear()) {
                return 0;
            }
            long theday = date.getTime();
            if (theday < getDayStartMillis(-1)) {
                type = 1;
            } else if (theday < getDayStartMillis(0)) {
                type = 4;
            } else if (theday < getDayStartMillis(1)) {
                type = 2;
            } else {
                type = 0;
            }
        }

        return type;
    }

    /**
     * Gives local midnight of the day that is the given number of days from now: -1 is yesterday,
     * 0 is today and 1 is tomorrow. It formats the shifted date as yyyy/MM/dd and parses it back,
     * which drops the time of day. It returns 0 if parsing fails.
     */
    private static long getDayStartMillis(int daysBefore) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy/MM/dd");
        long yesterdayStartMillis = 0;
        GregorianCalendar greCalendar = new GregorianCalendar();
        greCalendar.setTime(new Date());
        greCalendar.add(GregorianCalendar.DAY_OF_MONTH, daysBefore);
        String yesterdayStr = simpleDateFormat.format(greCalendar.getTime());
        try {
            yesterdayStartMillis = simpleDateFormat.parse(yesterdayStr).getTime();
        } catch (ParseException e) {
            LogApi.e("MessageUtil", "getTime -> " + e.getMessage());
        }
        return yesterdayStartMillis;
    }

    /**
     * Null or empty input returns null. Otherwise the file is copied into a folder chosen by
     * message type: 6 goes to receivedPtt, 7 to ShareVideo, and all others to Thumbnail. The new
     * path is returned, or null on IOException. For example, type 6 with "/x/a.amr" targets
     * DEFAULT_FILE_STORED_LOCATION + "/receivedPtt/a.amr".
     */
    public static String copyMessageFile(int messageType, String tempPath) {
        String filePath = null;
        if (tempPath == null || tempPath.length() == 0) {
            tempPath = null;
        } else {
            File tempFile;
            try {
                tempFile = FileUtils.createFile(tempPath);
                // The substring starts at the last separator, so srcName keeps its leading
                // separator and is appended directly after the folder name.
                String srcName = tempPath.substring(tempPath.lastIndexOf(File.separator));
                String descName = null;
                switch (messageType) {
                    case 6:
                        descName = SysApi.DEFAULT_FILE_STORED_LOCATION + File.separator + "receivedPtt" + srcName;
                        break;
                    case 7:
                        descName = SysApi.DEFAULT_FILE_STORED_LOCATION + File.separator + "ShareVideo" + srcName;
                        break;
                    default:
                        descName = SysApi.DEFAULT_FILE_STORED_LOCATION + File.separator + "Thumbnail" + srcName;
                        break;
                }

                // If the file already sits at the destination path it is returned as is and not
                // copied.
                if (tempPath.equals(descName)) {
                    LogApi.d("MessageUtil", "saveForwardMsg(), donnot need copy." + descName);
                    return tempPath;
                } else {
                    filePath = descName;
                }

                // The destination goes through existThenRenameFile before the copy, and the name
                // it returns is the one used and returned.
                filePath = FileUtils.existThenRenameFile(filePath);
                LogApi.d("MessageUtil", "newPath = " + filePath);
                FileUtils.copyfile(tempFile, FileUtils.createFile(filePath), false);
            } catch (IOException e) {
                LogApi.e("MessageUtil", e.getMessage());
                filePath = null;
            }
            tempPath = filePath;
        }
        return tempPath;
    }

    /**
     * The type picks the pattern in formatDate: 0 is yyyy/MM/dd HH:mm, 1 is MM/dd HH:mm, 2 is
     * HH:mm, and 3 or anything else is the full pattern with seconds.
     */
    public static String formatMillis(Context context, long millis, int type) {
        return formatMillisWithFlag(context, millis, false, type);
    }

    private static String formatMillisWithFlag(Context context, long millis, boolean hasWeek, int type) {
        return formatDate(new Date(millis), type);
    }

    /**
     * Unlike formatMillis, the pattern is chosen from getDateCategory rather than by the caller.
     */
    public static String formatDateForDisplay(Context context, Date date) {
        int dateCategory = getDateCategory(date);
        SimpleDateFormat simpleDateFormat;
        switch (dateCategory) {
            case 0:
                simpleDateFormat = dateTimeFormat;
                break;
            case 1:
                simpleDateFormat = monthDayTimeFormat;
                break;
            case 2:
                simpleDateFormat = timeFormat;
                break;
            case 4:
                simpleDateFormat = yesterdayTimeFormat;
                break;
            default:
                simpleDateFormat = fullDateTimeFormat;
                break;
        }


        // Resyncing the time zone on each call makes a change to the device's default zone show up
        // in the reused formats.
        if (!TimeZone.getDefault().getID().equals(simpleDateFormat.getTimeZone().getID())) {
            simpleDateFormat.setTimeZone(TimeZone.getDefault());
        }

        String date_string = simpleDateFormat.format(date);
        // The yesterday pattern begins with a space, so the localized yesterday label and the time
        // are joined with one space.
        if (dateCategory == 4) {
            String str = context.getResources().getString(R.string.str_base_show_yesterday);
            return str + date_string;
        } else {
            return date_string;
        }
    }

    /**
     * Uses the contact's display name when a contact exists and its name is not empty, and
     * otherwise falls back to the peer's number.
     */
    public static String getSenderDisplayName(Message message) {
        Phone phone;
        String address = message.getPeer().getNumber();
        String displayName = address;
        phone = ContactApi.getPhone(address);
        if (phone != null) {
            displayName = phone.getDisplayname();
            if (TextUtils.isEmpty(displayName)) {
                displayName = address;
            }
        }
        return displayName;
    }

    private static String formatDate(Date date, int type) {
        SimpleDateFormat simpleDateFormat = null;
        switch (type) {
            case 0://yyyy/MM/dd HH:mm
                simpleDateFormat = dateTimeFormat;
                break;
            case 1:
                simpleDateFormat = monthDayTimeFormat;
                break;
            case 2:
                simpleDateFormat = timeFormat;
                break;
            case 3:
                simpleDateFormat = fullDateTimeFormat;
                break;
            default:
                simpleDateFormat = fullDateTimeFormat;
                break;
        }

        if (!TimeZone.getDefault().getID().equals(simpleDateFormat.getTimeZone().getID())) {
            simpleDateFormat.setTimeZone(TimeZone.getDefault());
        }

        return simpleDateFormat.format(date);
    }

    /**
     * Takes each peer's name, or its URI when the name is empty, and skips peers with neither. It
     * stops adding once the list's bracketed text exceeds 36 characters. It sorts with
     * LengthComparator and strips the brackets. For example, "[Ann, Bob]" gives "Ann, Bob". Longer
     * text is cut with substring(1, 36), which keeps at most 35 characters.
     */
    private static String joinPeerNames(List<PeerInfo> peers) {
        List<String> names = new ArrayList<String>();
        
        for (PeerInfo peer : peers) {
            if (!TextUtils.isEmpty(peer.getName())) {
                names.add(peer.getName());
            } else if (!TextUtils.isEmpty(peer.getUri())) {
                names.add(peer.getUri());
            }
            if (names.toString().length() > 36){
            	break;
            }
        }
        
        Collections.sort(names, new LengthComparator());
        
        return names.toString().length()<=36? 
        		names.toString().substring(1, names.toString().length() - 1): 
        			names.toString().substring(1, 36);
    }

    /**
     * Returns null when there are no conversations at all, but an empty list when conversations
     * exist and none is a MassConversation.
     */
    public static List<MassConversation> getMassConversations() {
        List<Conversation> conversations = MessagingApi.getAllConversations();
        if (conversations == null || conversations.size() == 0) {
            return null;
        }
        List<MassConversation> massConversations = new ArrayList<MassConversation>();
        for (Conversation conversation : conversations) {
            if (conversation instanceof MassConversation) {
                massConversations.add((MassConversation) conversation);
            }
        }
        return massConversations;
    }

    /**
     * Bundled "thumb" assets are copied only when an SD card is reported, because the preview
     * folder lives under the shared storage location.
     */
    public static void copyPreviewToSdCard(Context context) {
        String preViewFilePath = SysApi.DEFAULT_FILE_STORED_LOCATION + File.separator + "preview" + File.separator;
        boolean hasSdCard = FileUtils.isExistSDCard();
        LogApi.d("MessageUtil", "copyPreviewToSdCard() hasSdCard = " + hasSdCard);
        if (hasSdCard) {
            copyAssetsToDirectory(context, "thumb", preViewFilePath);
        }
    }

    /**
     * If the asset directory cannot be listed, nothing is done. A failed mkdirs is only logged,
     * and each file then fails on its own when opened.
     */
    public static void copyAssetsToDirectory(Context context, String srcPath, String desPath) {
        String fileNames[];
        try {
            fileNames = context.getResources().getAssets().list(srcPath);
        } catch (IOException e) {
            LogApi.e("MessageUtil", "copyAssetsFileToDestination() Asserts preview is null");
            return;
        }

        File file = new File(desPath);
        if (!file.exists()) {
            if (!file.mkdirs()) {
                LogApi.d("MessageUtil", "copyAssetsFileToDestination() make file fail");
            }
        }

        for (int i = 0; i < fileNames.length; i++) {
            InputStream is = null;
            FileOutputStream fos = null;
            try {
                String name = fileNames[i];
                File file2 = new File(file, name);
                // An existing file is deleted first, so each asset overwrites any earlier copy.
                if (file2.exists()) {
                    if (!file2.delete()) {
                        LogApi.d("MessageUtil", "copyAssetsFileToDestination() delete file fail");
                    }
                }
                // An empty srcPath means the names were listed from the asset root, so no folder
                // prefix is added.
                if (srcPath.length() != 0) {
                    is = context.getAssets().open(srcPath + "/" + name);
                } else {
                    is = context.getAssets().open(name);
                }

                fos = new FileOutputStream(file2);

                byte[] b = new byte[1024];
                int j = 0;
                // Copies in 1 KB chunks until read returns -1 at end of stream.
                while ((j = is.read(b)) > 0) {
                    fos.write(b, 0, j);
                }
            } catch (FileNotFoundException e) {
                LogApi.e("MessageUtil", "copyAssetsFileToDestination 1-> " + e.getMessage());
            } catch (IOException e) {
                LogApi
                        .e("MessageUtil", "copyAssetsFileToDestination 2-> " + e.getMessage());
            } finally {
                DatabaseUtil.closeQuietly(fos);
                DatabaseUtil.closeQuietly(is);
            }
        }
    }

    /**
     * A null conversation always notifies. Otherwise the global switch must be on, and quiet hours
     * then suppress the message if that option is enabled. Finally a per-conversation switch,
     * keyed by group or single type plus the key id, has the last say. Every switch except the
     * quiet-hours option defaults to true.
     */
    public static boolean shouldNotify(Conversation conversation, Context context) {
        boolean mIsNeedNotify = true;
        if (conversation == null) {
            mIsNeedNotify = true;

        } else {
            mIsNeedNotify = PreferenceStore.getInstance(context, "com.huawei.rcs.common.APP_RCS").getBoolean(
                    "key_request_notify", true);

            if (mIsNeedNotify && PreferenceStore.getInstance(context, "com.huawei.rcs.common.APP_RCS").getBoolean("key_forbid_notify_at_default_time_zone", false)) {
                if (isQuietHours()) {
                    mIsNeedNotify = false;
                }
            }
            if (mIsNeedNotify) {
                String notifyKey;
                if (conversation.isGroup()) {
                    notifyKey = "key_group_message_notify" + conversation.getKeyId();
                } else {
                    notifyKey = "key_single_message_notify" + conversation.getKeyId();
                }
                mIsNeedNotify = PreferenceStore.getInstance(context, "key_message_notify")
                        .getBoolean(notifyKey, true);
            }

        }

        return mIsNeedNotify;
    }

    /**
     * Numbers are trimmed and stripped of spaces and dashes before the contact lookup, and the
     * first null entry ends the list. An empty subject is built from the peer names. The result is
     * [groupId, subject], or an empty array when the group was not created.
     */
    public static String[] createGroup(Context context, String[] strArrPhoneNumber,
                                       String subject) {
        List<PeerInfo> phoneNumbers = new ArrayList<PeerInfo>();
        for (String tempStr : strArrPhoneNumber) {
            if (tempStr == null) {
                break;
            }
            String temp = tempStr.trim().replace(" ", "").replace("-", "");
            Phone contact = ContactApi.getPhone(temp);
            // The display name is empty when no contact matches, so joinPeerNames falls back to
            // the number.
            phoneNumbers.add(new PeerInfo(contact == null ? "" : contact.getDisplayname(), temp));
        }
        if (subject == null || subject.length() == 0) {
            subject = joinPeerNames(phoneNumbers);
        }
        String groupId = GroupConversation.createGroup(subject, phoneNumbers);

        if (groupId == null) {
            return new String[0];
        } else {
            return new String[]{groupId, subject};
        }
    }

    /**
     * Returns 0 when neither sound nor vibrate is on, 1 for sound only, 2 for vibrate only and 3
     * for both. Both preferences default to true, so unset preferences give 3.
     */
    public static int getNotifyMode(Context context) {
        int notifyMode = 0;
        boolean isSoundOk = PreferenceStore.getInstance(context, "com.huawei.rcs.common.APP_RCS").getBoolean(
                "key_request_sound_notify", true);
        boolean isVibrateOk = PreferenceStore.getInstance(context, "com.huawei.rcs.common.APP_RCS").getBoolean(
                "key_request_vibrate_notify", true);
        if (!(!isSoundOk && !isVibrateOk)) {
            if (isSoundOk && !isVibrateOk) {
                notifyMode = 1;
            } else if (!isSoundOk && isVibrateOk) {
                notifyMode = 2;
            } else if (isSoundOk && isVibrateOk) {
                notifyMode = 3;
            }
        }
        return notifyMode;
    }

    public static String getPreviewPath(String mime) {
        String str;
        // A null MIME type gets null instead of the other-type preview.
        if (mime == null) {
            return null;
        }
        String strType = MimeTypeUtil.getMediaType(mime);
        if ("image/*".equals(strType)) {
            str = imagePreviewPath;
        } else if ("video/*".equals(strType)) {
            str = videoPreviewPath;
        } else {
            str = otherPreviewPath;
        }
        return str;
    }

    /**
     * 查看短信中心是否支持SMS Over IP
     */
    public static boolean isSmsOverIpEnabled() {
        // Both device-management values are compared as strings, so a missing value counts as
        // disabled for the first check and passes the second.
        return "1".equals(SysApi.getDMConfig("./3GPP_IMS/RCS/SMS_Over_IP_Networks_Indication"))
                && !"9".equals(SysApi.getDMConfig("./HuaweiExt/SMS/ModeType"));
    }

    public static boolean isGifImage(Message message) {
        boolean isGif = false;
        if (message != null && message instanceof ImageMessage) {
            ImageMessage imageMsg = (ImageMessage) message;
            String filePath = imageMsg.getFileName();

            if (null != filePath) {
                // The extension is the text after the last dot, compared in lower case. A name
                // with no dot is compared as a whole.
                isGif = "gif".equals(filePath.substring(filePath.lastIndexOf(".") + 1).toLowerCase(Locale.US));
            }
        } else {
            LogApi.d("MessageUtil", "null == message : " + (null == message));
        }
        return isGif;
    }

    /**
     * 是否允许其他非RCS用户进行交互
     */
    public static boolean isImCapNonRcsEnabled() {
        // Only the exact config value "1" enables this, so an absent value counts as off.
        return "1".equals(SysApi.getDMConfig("./APPLICATION/IM/imCapNonRCS"));
    }

    /**
     * 查看收到的消息中是否有精确度参数
     */
    public static boolean hasAccuracyParam(Message msg) {
        boolean hasParam = false;
        if (msg != null && msg instanceof TextMessage) {
            TextMessage textMsg = (TextMessage) msg;
            String param = textMsg.getTextParam("accuracy");
            // Only the presence of an accuracy parameter counts; its value is not checked, and
            // messages that are not text always return false.
            hasParam = (param != null);
        } else {
            LogApi.d("MessageUtil", "null == message : " + (null == msg));
        }

        return hasParam;
    }

    /**
     * Whether the preview file for current type exists.
     */
    public static boolean previewFileExists(String mimeType) {
        // Cases 3 and default share the other-type preview, which matches getMediaType never
        // returning anything but 1, 2 or 3.
        boolean hasPushDownFile = false;
        int messageType = getMediaType(mimeType);
        switch (messageType) {
            case 1:
                hasPushDownFile = FileUtils.isFileExist(imagePreviewPath);
                break;
            case 2:
                hasPushDownFile = FileUtils.isFileExist(videoPreviewPath);
                break;
            case 3:
            default:
                hasPushDownFile = FileUtils.isFileExist(otherPreviewPath);
                break;
        }
        return hasPushDownFile;
    }

    /**
     * Stops at the first MassConversation found, so it is cheaper than checking
     * getMassConversations for emptiness.
     */
    public static boolean hasMassConversation() {
        List<Conversation> conversations = MessagingApi.getAllConversations();
        if (conversations == null || conversations.size() == 0) {
            return false;
        }

        for (Conversation conversation : conversations) {
            if (conversation instanceof MassConversation) {
                return true;
            }
        }

        return false;
    }

    /**
     * Both ends are inclusive in minutes since midnight. 23:00 is minute 1380 and counts, 08:00 is
     * minute 480 and counts, but 08:01 is minute 481 and does not.
     */
    private static boolean isQuietHours() {
        Calendar c = Calendar.getInstance();
        if (c.get(Calendar.HOUR_OF_DAY) * 60 + c.get(Calendar.MINUTE) >= 23 * 60
                || c.get(Calendar.HOUR_OF_DAY) * 60 + c.get(Calendar.MINUTE) <= 8 * 60) {
            return true;
        }
        return false;
    }
}
