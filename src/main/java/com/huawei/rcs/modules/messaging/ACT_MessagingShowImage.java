/*
 * Pages through a conversation's images and can download, forward or save the shown one. initDatas
 * collects the images, opens the pager on the opened message and registers four local broadcast
 * receivers. It then asks loadImage to accept the current image, and each page change repeats
 * that. ImagePagerAdapter builds the page views and reports every page, missing bitmap and tap to
 * pageEventListener as an Intent. The receivers, listeners and runnables are separate classes
 * constructed with this activity. A forward returns through onActivityResult, which starts one
 * send thread per chosen contact or group and then closes. onDestroy unregisters the receivers and
 * drops pending runnables.
 */
package com.huawei.rcs.modules.messaging;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.os.Handler;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.Toast;

import com.huawei.jialeshi.R;
import com.huawei.rcs.common.ACT_Base;
import com.huawei.rcs.common.widget.XSWChoosePopWindow;
import com.huawei.xs.widget.base.service.ContactsItemInfo;
import com.huawei.rcs.log.LogApi;
import com.huawei.rcs.login.LoginApi;
import com.huawei.rcs.message.Conversation;
import com.huawei.rcs.message.ImageMessage;
import com.huawei.rcs.message.Message;
import com.huawei.rcs.message.MessageConversation;
import com.huawei.xs.component.base.widegt.XSPAlertDialog;
import com.huawei.xs.component.base.widegt.XSPTitlebarView;
import com.huawei.xs.widget.base.frame.XSEventListener;
import com.huawei.xs.widget.base.util.BitmapUtil;
import com.huawei.xs.widget.base.util.FileUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Pager over the images of a conversation ("PARAM_CONVERSATION"), opened on one ("message"). A
 * received image not yet downloaded is accepted while it is shown (and the user is online); a tap
 * shows or hides the title; the title's right button forwards or saves the image. Opened for a
 * forward ("papam_entrance" "enter_from_forward"), the contact picker follows the download.
 */
public class ACT_MessagingShowImage extends ACT_Base {

    static final String TAG = "ACT_MessagingShowImage";

    private static final String EXTRA_MESSAGE = "message";

    private static final String EXTRA_CONVERSATION = "PARAM_CONVERSATION";

    /** Request code of the forward picker. */
    static final int REQUEST_FORWARD = 110;

    /** Index of the shown image. */
    static int currentPosition;

    /**
     * Follows the order of getAllMessageList, keeping only non-GIF messages of type 5. It holds
     * just the opened message when no conversation was passed.
     */
    List<ImageMessage> imageMessages = new ArrayList<ImageMessage>();

    PagerAdapter pagerAdapter;

    ViewPager viewPager;

    View topLayout;

    Animation hideAnimation;

    XSPAlertDialog dialog;

    Message currentMessage;

    /** The image being downloaded, -1 for none. */
    long downloadingMessageId = -1;

    /**
     * Sampled once in initDatas; loadImage accepts nothing while it is false.
     */
    boolean isOnline;

    private XSPTitlebarView titleBar;

    /**
     * Runs HideViewAnimRunnable; onDestroy removes anything still queued so no runnable touches a
     * finished activity.
     */
    private final Handler handler = new Handler();

    private final XSEventListener pageEventListener = new ShowImageEventListener(this);

    private final BroadcastReceiver progressReceiver = new FileProgressReceiver(this);

    private final BroadcastReceiver statusReceiver = new MessageStatusReceiver(this);

    private final BroadcastReceiver incomingReceiver = new IncomingMessageReceiver(this);

    private final BroadcastReceiver loginReceiver = new NewStatusReceiver(this);

    /**
     * Both extras travel as Serializable, so the message and conversation arrive as copies read
     * back in initDatas.
     */
    public static void showImage(Context context, Message message, Conversation conversation) {
        Intent intent = new Intent(context, ACT_MessagingShowImage.class);
        intent.putExtra(EXTRA_MESSAGE, message);
        intent.putExtra(EXTRA_CONVERSATION, conversation);
        context.startActivity(intent);
    }

    /** Shows one received image for a forward: once downloaded, the contact picker opens. */
    public static void startShowImage(Context context, Message message, int chatType) {
        // No conversation extra is set, so initDatas falls back to a one-page pager holding only
        // this message.
        Intent intent = new Intent(context, ACT_MessagingShowImage.class);
        intent.putExtra(EXTRA_MESSAGE, message);
        intent.putExtra("papam_entrance", "enter_from_forward");
        intent.putExtra("chatType", chatType);
        context.startActivity(intent);
    }

    @Override
    protected void initViews() {
        setContentView(R.layout.messaging_activity_011_show_image);
        titleBar = (XSPTitlebarView) findViewById(R.id.show_image_title_bar);
        // The title bar is also the view that onClick_FullDisplay shows and hides.
        topLayout = titleBar;
        viewPager = (ViewPager) findViewById(R.id.show_image_pager);
        hideAnimation = AnimationUtils.loadAnimation(this, R.anim.tips_bar_slide_out_ex);
        dialog = new XSPAlertDialog(this);
    }

    @Override
    protected void initDatas() {
        currentMessage = (Message) getIntent().getSerializableExtra(EXTRA_MESSAGE);
        // Null when started through startShowImage.
        Conversation conversation = (Conversation) getIntent().getSerializableExtra(EXTRA_CONVERSATION);
        isOnline = LoginApi.isImsConnected();
        if (conversation != null) {
            for (Object m : conversation.getAllMessageList()) {
                Message message = (Message) m;
                // Type 5 messages are cast to ImageMessage, and GIF files are left out of the
                // pager.
                if (message.getType() == 5 && !BitmapUtil.isGifFile(((ImageMessage) message).getFileName())) {
                    imageMessages.add((ImageMessage) message);
                }
            }
        }
        // Reset because the static field still holds the index left by a previous instance.
        currentPosition = 0;
        // The last match wins, and with no match the pager opens at 0. Example: three images where
        // the opened key id is the third gives currentPosition 2 and the title "3/3".
        for (int i = 0; i < imageMessages.size(); i++) {
            if (currentMessage != null && imageMessages.get(i).getKeyId() == currentMessage.getKeyId()) {
                currentPosition = i;
            }
        }
        // This only adds the message when it is an ImageMessage; otherwise the list stays empty
        // and the pager has no pages.
        if (imageMessages.isEmpty() && currentMessage instanceof ImageMessage) {
            imageMessages.add((ImageMessage) currentMessage);
        }
        pagerAdapter = new ImagePagerAdapter();
        viewPager.setAdapter(pagerAdapter);
        viewPager.setCurrentItem(currentPosition);
        // The indicator is 1-based while positions are 0-based.
        updatePageIndicator(currentPosition + 1, imageMessages.size());
        LocalBroadcastManager manager = LocalBroadcastManager.getInstance(this);
        // Registered before loadImage calls accept, so progress and status broadcasts of that
        // download are already heard.
        manager.registerReceiver(progressReceiver, new IntentFilter("com.huawei.rcs.message.EVENT_MESSAGE_PROGRESS_CHANGED"));
        manager.registerReceiver(statusReceiver, new IntentFilter("com.huawei.rcs.message.EVENT_MESSAGE_STATUS_CHANGED"));
        manager.registerReceiver(incomingReceiver, new IntentFilter("com.huawei.rcs.message.EVENT_MESSAGE_INCOMING"));
        manager.registerReceiver(loginReceiver, new IntentFilter("com.huawei.rcs.login.STATUS_CHANGED"));
        // Guards the empty list, where get(currentPosition) would throw.
        if (!imageMessages.isEmpty()) {
            loadImage(imageMessages.get(currentPosition));
        }
    }

    @Override
    protected void bindEvents() {
        titleBar.setOnTitleBarClickEvent(new TitleBarClickListener(this));
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Keeps the static index, currentMessage and the title in step with the swipe
                // before the new page's image is requested.
                currentPosition = position;
                currentMessage = imageMessages.get(position);
                updatePageIndicator(position + 1, imageMessages.size());
                loadImage(imageMessages.get(position));
            }
        });
    }

    /** A received image not downloaded yet is accepted (when online). */
    void loadImage(ImageMessage message) {
        // A sent image is already local, so only received ones can need accepting.
        if (message == null || message.isSender()) {
            return;
        }
        int status = message.getStatus();
        // The download is accepted only for status 2 or 64 while online; any other status leaves
        // the message alone.
        if ((status == 2 || status == 64) && isOnline) {
            // The id is stored before accept so receivers triggered by it can match the transfer
            // against getTransferringMessageId.
            downloadingMessageId = message.getKeyId();
            message.accept();
        }
    }

    void updatePageIndicator(int current, int total) {
        // For example the second of five images shows "2/5".
        titleBar.setTitle(current + "/" + total);
    }

    int getCurrentIndex() {
        // Reads the pager itself rather than the static currentPosition.
        return viewPager.getCurrentItem();
    }

    long getTransferringMessageId() {
        return downloadingMessageId;
    }

    /** Forward and save are offered only for a downloaded image. */
    void setActionEnabled(boolean enabled) {
        titleBar.setRightEnable(enabled);
    }

    void showNoImageToast(Context context, String fileName) {
        LogApi.d(TAG, "no image for " + fileName);
        Toast.makeText(context, R.string.str_messaging_image_not_found, Toast.LENGTH_SHORT).show();
    }

    /** A tap shows or hides the title. */
    void onClick_FullDisplay() {
        // Hiding is posted so it runs after the current event, while showing is immediate.
        if (topLayout.getVisibility() == View.VISIBLE) {
            handler.post(new HideViewAnimRunnable(this));
        } else {
            topLayout.setVisibility(View.VISIBLE);
        }
    }

    void showOptionMenu() {
        String forward = getString(R.string.str_messaging_action_forward_message_006_003);
        String save = getString(R.string.str_messaging_video_save);
        XSWChoosePopWindow chooser = new XSWChoosePopWindow(this, new String[] {forward, save});
        // The two labels are handed to the listener too, so it can tell which entry was chosen by
        // its text.
        chooser.setOnChooseResultListener(new ChooseResultListener(this, forward, save));
        chooser.showAtLocation(viewPager, android.view.Gravity.BOTTOM, 0, 0);
    }

    /** Save: the shown image goes to the camera folder. */
    void handleSecondChoice() {
        // Uses the pager's index, so the image saved is the one on screen.
        ImageMessage message = imageMessages.get(getCurrentIndex());
        try {
            FileUtil.saveFileToDCIMFolder(this, message.getFileName(), null);
            Toast.makeText(this, R.string.str_messaging_image_saved, Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            LogApi.e(TAG, "handleSecondChoice -> " + e.getMessage());
            Toast.makeText(this, R.string.str_messaging_image_not_found, Toast.LENGTH_SHORT).show();
        }
    }

    /** Stops listening to the transfers. */
    void cleanUp() {
        LocalBroadcastManager manager = LocalBroadcastManager.getInstance(this);
        manager.unregisterReceiver(progressReceiver);
        manager.unregisterReceiver(statusReceiver);
        manager.unregisterReceiver(incomingReceiver);
        manager.unregisterReceiver(loginReceiver);
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker, another request code or a missing intent leaves the activity open.
        if (requestCode != REQUEST_FORWARD || resultCode != RESULT_OK || data == null) {
            return;
        }
        ArrayList<ContactsItemInfo> contacts = (ArrayList<ContactsItemInfo>) data.getSerializableExtra("com.huawei.rcs.modules.contacts.HAD_SELECTED_MULTI_CONTACTS");
        if (contacts != null) {
            for (ContactsItemInfo phone : contacts) {
                // Each contact's conversation is looked up by number, and each send runs on its
                // own new thread.
                new Thread(new SendImageMessageRunnable(this, MessageConversation.getConversationByNumber(phone.getNumber()))).start();
            }
        }
        ArrayList<Conversation> groups = (ArrayList<Conversation>) data.getSerializableExtra("com.huawei.rcs.modules.contacts.HAD_SELECTED_MULTI_GROUPS");
        if (groups != null) {
            for (Conversation group : groups) {
                // Groups arrive as Conversation objects and are handed to SendImageRunnable
                // without a lookup.
                new Thread(new SendImageRunnable(this, group)).start();
            }
        }
        // Closes after starting the threads even when both lists were absent.
        finish();
    }

    @Override
    protected void onDestroy() {
        cleanUp();
        // Called with null to remove every callback and message queued on this handler.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /** One page per image: the downloaded file, else its preview; the page events go to pageEventListener. */
    private class ImagePagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return imageMessages.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public int getItemPosition(Object object) {
            // Returning POSITION_NONE for every page makes notifyDataSetChanged destroy and
            // rebuild all pages, so a finished download shows its new bitmap.
            return POSITION_NONE;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ImageMessage message = imageMessages.get(position);
            ImageView page = new ImageView(ACT_MessagingShowImage.this);
            // Status 4 and sent images are decoded from the file; every other received image falls
            // back to its preview bitmap, which may be null.
            Bitmap bitmap = message.getStatus() == 4 || message.isSender()
                    ? BitmapUtil.decodeSampledBitmap(message.getFileName()) : message.getPreviewImage();
            // Sent for every page before the bitmap is set, with the page's position and message.
            Intent event = new Intent("instantiateItem");
            event.putExtra("position", position);
            event.putExtra("Message", message);
            pageEventListener.onXSEvent(event);
            if (bitmap != null) {
                page.setImageBitmap(bitmap);
            } else {
                // With no bitmap the page stays blank, and the listener decides how to tell the
                // user.
                Intent noBitmap = new Intent("noBmpToast");
                noBitmap.putExtra("position", position);
                noBitmap.putExtra("Message", message);
                pageEventListener.onXSEvent(noBitmap);
            }
            page.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tap on any page is reported as a touch event, which the listener turns
                    // into showing or hiding the title.
                    pageEventListener.onXSEvent(new Intent("com.huawei.xs.widget.base.XSWMatrixView.EVENT_ACTION_ON_TOUCH"));
                }
            });
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
