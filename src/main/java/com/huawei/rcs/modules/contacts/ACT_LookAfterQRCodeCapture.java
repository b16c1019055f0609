/*
 * Runs a scanner screen that reads QR codes from the camera or from a picked picture, and accepts
 * only text that starts with "TvClient:". For picture decoding, onActivityResult passes the
 * picture to a background BitmapDecodeTask, and the result comes back through onBitmapDecoded onto
 * the UI thread. Camera results arrive through onDecode, which strips the prefix and passes the
 * number to QrResultRunnable after a delay. handleDecodeResult strips the prefix and opens the
 * family card through openFamilyInfo. Every error tip goes through the shared tipsBarController,
 * which onCreate binds to the tips bar view.
 */
package com.huawei.rcs.modules.contacts;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.google.zxing.Result;
import com.huawei.jialeshi.R;
import com.huawei.qrcode.CaptureActivity;
import com.huawei.qrcode.callback.BitmapCallBack;
import com.huawei.qrcode.callback.DecodeCallBack;
import com.huawei.qrcode.decode.BitmapDecodeTask;
import com.huawei.rcs.common.widget.XSWTipsBarController;
import com.huawei.rcs.common.widget.XSWTipsBarView;
import com.huawei.xs.component.base.widegt.TitleBarClickListener;
import com.huawei.xs.component.base.widegt.XSPTitlebarView;
import com.huawei.xs.widget.base.service.ContactsItemInfo;
import com.huawei.xs.widget.base.util.PreferenceStore;
import com.huawei.xs.widget.base.util.TaskDispatcher;
import com.huawei.xs.widget.contacts.db.DBContacts;

/**
 * 看护版解析二维码，需要实现{@link BitmapCallBack} 接口
 */
public class ACT_LookAfterQRCodeCapture extends CaptureActivity implements BitmapCallBack, DecodeCallBack {

    private XSPTitlebarView titleBar;

    /** 扫描界面顶部提示文字 */
    private TextView topGuideText;

    /** 扫描界面底部提示文字 */
    private TextView bottomGuideText;

    private XSWTipsBarView tipsBar;

    /** 选择照片请求码 */
    private final int requestCode = 10002;

    @Override
    public int getLayoutId() {
        return R.layout.contact_activity_qrcode_scanner;
    }

    @Override
    public DecodeCallBack getDecodeCallBack() {
        return this;
    }

    /**
     * The guide texts appear only while the camera preview runs; onPause hides them again, and
     * this method brings them back each time the preview restarts.
     */
    @Override
    protected void onPreviewStarted() {
        super.onPreviewStarted();
        topGuideText.setVisibility(View.VISIBLE);
        bottomGuideText.setVisibility(View.VISIBLE);
    }

    /**
     * A cancelled pick or a result with no data returns before any decoding starts. Only request
     * 10002, the picture picker, leads to decodeImage.
     */
    @Override
    protected void onActivityResult(int request, int result, Intent data) {
        super.onActivityResult(request, result, data);
        if (data == null || Activity.RESULT_OK != result) {
            return;
        }
        switch (request) {
            case 10002:
                decodeImage(data);
                break;

            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        titleBar = (XSPTitlebarView) findViewById(R.id.title_bar);
        // The right button picks a picture holding the code (request 10002, see onActivityResult).
        titleBar.setOnTitleBarClickEvent(new QrCaptureTitleListener(this));
        titleBar.setRightLabel(getString(R.string.str_messaging_menu_pick_photo));
        topGuideText = (TextView) findViewById(R.id.top_guide_txt);
        bottomGuideText = (TextView) findViewById(R.id.bottom_guide_txt);
        // tipsBarController is a field initializer, so it exists before onCreate runs. init must
        // bind it to this view before showErrorTip or showDecodeException can show anything.
        tipsBar = (XSWTipsBarView) findViewById(R.id.scan_result_tips_bar);
        tipsBarController.init(tipsBar);
    }

    /**
     * Shows a red error tip with the given string resource. It is used when decoded text lacks the
     * "TvClient:" prefix.
     */
    void showErrorTip(int stringId) {
        tipsBarController.showTipsBar(R.drawable.common_tips_error_icon, stringId,
                R.color.rcs_red, 0,
                R.color.rcs_red, true, new Object[] {0});
    }

    /**
     * 解析相册中的图片
     * 
     * @param data 返回数据
     */
    private void decodeImage(Intent data) {

        // The picture is decoded on the dispatcher instead of the UI thread. The same activity is
        // passed as the callback, so the result comes back through onBitmapDecoded.
        TaskDispatcher.getInstance().execute(new BitmapDecodeTask(this, data.getData(), this));
    }

    /**
     * 打开关爱亲情卡片
     * 
     * @param msisdn 显示号码
     */
    void openFamilyInfo(String msisdn) {

        // A contact found in the database is sent unchanged. Otherwise a new contact is built and
        // named from preferences. The contact travels as a serializable "contact" extra, together
        // with mode 2.
        Intent intent = new Intent(ACT_LookAfterQRCodeCapture.this,
                ACT_LookAfterFamilyInfo.class);
        intent.putExtra("key_mode", 2);
        ContactsItemInfo contact = DBContacts.lookForContact(msisdn);

        // 数据库中不存在Contact时新建
        if (contact == null) {
            contact = new ContactsItemInfo();
            String name = PreferenceStore.getInstance(this,
                    "com.huawei.rcs.common.APP_RCS").getString(
                    "look_after_fimily_name_record" + msisdn,
                    "");

            // 如果没有家庭名称，则添加一个默认名称
            if (TextUtils.isEmpty(name) ) {
                // This is reached when no family name was stored for this number. For example,
                // with no count stored, the suffix defaults to 1, so both the display name and the
                // name become the default name string followed by "1". The count is only read
                // here, not increased.
                int fimilyNameSuffix = PreferenceStore.getInstance(this,
                        "com.huawei.rcs.common.APP_RCS").getInt(
                        "look_after_defname_count_record", 1);
                
                contact.setDisplayName(getResources().getString(R.string.str_bind_families_default_name)
                        + fimilyNameSuffix);
                contact.setName(getResources().getString(R.string.str_bind_families_default_name)
                        + fimilyNameSuffix);
                
            } else {
                contact.setDisplayName(name);
                contact.setName(name);
            }

            // Only a newly built contact gets its number set here; a looked-up contact keeps its
            // own.
            contact.setNumber(msisdn);
        }

        Bundle bundle = new Bundle();
        bundle.putSerializable("contact", contact);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * 处理二维码解析成功结果
     * 
     * @param handlerMessage 成功解析二维码结果
     */
    final void handleDecodeResult(Message handlerMessage) {

        // obj must hold a ZXing Result; any other type makes this cast throw ClassCastException.
        String msisdn = (((Result) handlerMessage.obj).getText());

        if (msisdn.startsWith("TvClient:")) {
            // String.replace removes every occurrence of the prefix, not only the leading one. For
            // example, "TvClient:123" becomes "123".
            msisdn = msisdn.replace("TvClient:", "");
            openFamilyInfo(msisdn);
            // The scanner finishes right after the card starts, so Back from the card does not
            // return to the scanner.
            finish();
        } else {
            //提示客户扫描电视二维码
            showErrorTip(R.string.str_bind_families_bitmap_decode_failed);
        }
    }

    /**
     * 显示解析异常提示条
     */
    final void showDecodeException() {
        // Uses the same red style as showErrorTip, but with a fixed text for a decode exception.
        tipsBarController.showTipsBar(R.drawable.common_tips_error_icon,
                R.string.str_bind_families_bitmap_decode_exception, R.color.rcs_red,
                0, R.color.rcs_red, true,
                new Object[] {0});
    }

    /**
     * 标题栏监听器
     */
    private final TitleBarClickListener titleBarClickListener = new TitleBarClickListener() {

        @Override
        public void onLeftClick(View leftBtnView) {
            finish();
        }

        @Override
        public void onTitleClick(View titleView) {
            // Do Nothing
        }

        @Override
        public void onRightClick(View rightBtnView) {
            // Do Nothing
        }

    };

    /**
     * tipsbar自定义控制器
     */
    private final XSWTipsBarController tipsBarController = new TipsBarDismissController(this, null);

    /**
     * The decode task may call back off the UI thread. runOnUiThread makes QRDecodeHandler run
     * where views may be changed.
     */
    @Override
    public void onBitmapDecoded(Message handlerMessage) {
        runOnUiThread(new QRDecodeHandler(this, handlerMessage));
    }

    @Override
    public void onDecode(Result obj, Bitmap barcode) {

        // This is the camera path. The prefix is checked and stripped as in handleDecodeResult,
        // but the number is passed to QrResultRunnable after 500 ms instead of opening the card
        // here.
        String msisdn = obj.getText();
        if (msisdn.startsWith("TvClient:")) {
            msisdn = msisdn.replace("TvClient:",
                    "");
            final String phoneNumber = msisdn;

            // new Handler() binds to the Looper of the calling thread, so this line needs a thread
            // that has one.
            new Handler().postDelayed(new QrResultRunnable(this, phoneNumber), 500);
        } else {
            showErrorTip(R.string.str_bind_families_bitmap_decode_failed);
        }

    }

    /**
     * Hides the guide texts while the screen is not in front; onPreviewStarted shows them again.
     */
    @Override
    protected void onPause() {
        super.onPause();
        topGuideText.setVisibility(View.GONE);
        bottomGuideText.setVisibility(View.GONE);
    }
}
