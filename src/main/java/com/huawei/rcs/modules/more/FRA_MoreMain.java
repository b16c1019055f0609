/*
 * Fragment for the "more" page: a header with the user's portrait, name and info text, a list of
 * menu items, a logout entry and a tips bar. initViews2 finds the views and uses the
 * custom_version property to show or hide items. initListeners and initData use those views, so
 * they must run after it. initData also loads the user's photo and name and, for version "1",
 * registers a listener for unread messages. Two local broadcast receivers and that listener are
 * released in onDestroy. onResume refreshes the title bar's message icon and the "new" mark on the
 * wonderful item.
 */
package com.huawei.rcs.modules.more;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.huawei.jialeshi.R;
import com.huawei.rcs.common.UTIL_Customize;
import com.huawei.rcs.common.widget.XSPInfoItemView;
import com.huawei.rcs.common.widget.XSWTipsBarView;
import com.huawei.rcs.contact.ContactApi;
import com.huawei.rcs.log.LogApi;
import com.huawei.rcs.login.LoginApi;
import com.huawei.rcs.modules.more.custom.database.CstMsgUnreadManager;
import com.huawei.rcs.modules.more.custom.listener.CustomDataListener;
import com.huawei.rcs.system.SysApi;
import com.huawei.xs.component.base.face.FaceParser;
import com.huawei.xs.component.base.widegt.XSPTitlebarView;
import com.huawei.xs.widget.base.frame.XSFragment;
import com.huawei.xs.widget.base.util.BitmapUtil;
import com.huawei.xs.widget.base.util.DefaultPortraitProvider;
import com.huawei.xs.widget.base.util.PreferenceStore;

public class FRA_MoreMain extends XSFragment {

    final String TAG = getClass().getName();
    XSPTitlebarView titleBar;
    private TextView nameView;
    private TextView infoView;
    private LinearLayout partInfoLayout;
    private ImageView portraitView;

    private XSPInfoItemView sendVcardItem;
    XSPInfoItemView wonderfulItem;
    private XSPInfoItemView hotApplicationItem;

    private XSPInfoItemView shareItem;

    XSPInfoItemView logoutItem;
    XSWTipsBarView tipsBar;

    Animation slideInAnimation;
    Animation slideOutAnimation;

    /** 存储我的名字 */
    private String nickName;

    /** 存储我的标签 */
    private String info;

    /** 存储我自己的头像 */
    Bitmap portrait;

    /**
     * This and the listener fields below are built with this fragment, so their callbacks can
     * reach its package-visible views and update methods.
     */
    private final View.OnClickListener partInfoClickListener = new SharePhotoClickListener( FRA_MoreMain.this );

    private XSPInfoItemView aboutItem;
    private final XSPInfoItemView.OnInfoItemClickEvent aboutClickEvent = new AboutRcsClickListener(FRA_MoreMain.this);

    private final XSPInfoItemView.OnInfoItemClickEvent sendVcardClickEvent = new ContactsManagerClickListener(FRA_MoreMain.this);

    /** 热门应用点击监听 */
    private final XSPInfoItemView.OnInfoItemClickEvent hotApplicationClickEvent = new HotApplicationClickListener(FRA_MoreMain.this);

    private final XSPInfoItemView.OnInfoItemClickEvent wonderfulClickEvent = new WonderfulClickListener(FRA_MoreMain.this);
    private final View.OnClickListener logoutClickListener = new LogoutClickListener(FRA_MoreMain.this);

    private final BroadcastReceiver updateMyInfoReceiver = new MyInfoReceiver(FRA_MoreMain.this);
    private final BroadcastReceiver loginStatusReceiver = new LoginStatusReceiver(FRA_MoreMain.this);
    private final CustomDataListener customDbListener = new MessageRedPointListener(FRA_MoreMain.this);

    /** 存储版本类型 */
    String customVersion;

    /**
     * Sets the icon and both message texts in dark gray, then makes the bar visible.
     */
    final void showTipsBar(int iconResId, String permitName, String permitDescription) {
        tipsBar.setLeftIconResource( iconResId );
        tipsBar.setMessage( permitName, R.color.rcs_dark_gray, permitDescription, R.color.rcs_dark_gray );
        tipsBar.setVisibility( View.VISIBLE );
    }

    /** 更新我的个人图像 */
    void updatePortrait(Bitmap portraitIn) {
        // The masked bitmap is kept in portrait and also shown in portraitView.
        portrait = BitmapUtil.applyDefaultMask( portraitIn );

        // 未设置头像时显示默认头像
        if (portrait == null) {
            // The fallback applies whenever the masked result is null, so the header never shows
            // an empty image.
            portrait = DefaultPortraitProvider.getDefaultPortrait( 3L );
        }

        portraitView.setImageBitmap( portrait );
    }

    /** 更新名字 */
    void updateNickName(String name) {
        if (!TextUtils.isEmpty( name )) {
            // The prefix is removed for any set_dm_mode other than "0", including an unset
            // property. For example, "+86123" becomes "123".
            if(!TextUtils.equals( "0",UTIL_Customize.getProperty( "set_dm_mode" ) ) && name.startsWith( "+86" )){
                LogApi.i(TAG,"updateNickName -> The dm mode is omp and account start with regular and remove it");
                name = name.substring( 3 );
            }
        }

        // A null or empty name is stored and shown as it is.
        nickName = name;

        nameView.setText( nickName );
    }

    /** 更新我的标签 */
    final void setInfo(String infoIn) {
        info = infoIn;

        if (!TextUtils.isEmpty( info )) {
            // Non-empty text goes through FaceParser, so face codes are shown as styled text. Null
            // or empty text hides the view entirely.
            CharSequence spannableStr = FaceParser.getInstance( context ).parse( info );
            infoView.setText( spannableStr );

            infoView.setVisibility( View.VISIBLE );
        }
        else {
            infoView.setVisibility( View.GONE );
        }
    }

    /** 更新精彩项的新功能图标 */
    private void updateWonderfulIcon() {

        // 精彩项可见时才更新图标
        if (wonderfulItem.getVisibility() == View.VISIBLE) {
            // The preference defaults to true, so the "new" mark shows until something writes
            // false to this key.
            boolean isFirstClickWonderful = PreferenceStore.getInstance( context, "com.huawei.rcs.common.APP_RCS" ).getBoolean( "is_first_click_wonderful", true );

            TextView contentView = wonderfulItem.getContentTxtView();

            if (isFirstClickWonderful) {
                Drawable left = getResources().getDrawable( R.drawable.more_new );

                // The third argument is the end position, so the drawable appears to the right of
                // the text.
                contentView.setCompoundDrawablesWithIntrinsicBounds( null, null, left, null );
            }
            else {
                contentView.setCompoundDrawablesWithIntrinsicBounds( null, null, null, null );
            }
        }
    }

    private void updateUserInfo() {
        // 设置我的头像、名字
        updatePortrait( ContactApi.getMyInfo().getPhoto( getActivity() ) );

        // The name comes from the login record of the last user name, not from the contact info
        // used for the photo.
        updateNickName( LoginApi.getUserInfo( LoginApi.getLastUserName() ).username );
    }

    @Override
    protected void initListeners() {

        titleBar.setOnTitleBarClickEvent( new MessageClickListener(FRA_MoreMain.this) );
        partInfoLayout.setOnClickListener( partInfoClickListener );

        aboutItem.setOnInfoItemClickEvent( aboutClickEvent );

        sendVcardItem.setOnInfoItemClickEvent( sendVcardClickEvent );
        hotApplicationItem.setOnInfoItemClickEvent( hotApplicationClickEvent );
        wonderfulItem.setOnInfoItemClickEvent( wonderfulClickEvent );
        shareItem.setOnInfoItemClickEvent( shareClickEvent );

        logoutItem.setOnClickListener( logoutClickListener );

        // 监听是否修改了个人信息
        LocalBroadcastManager.getInstance( getActivity() ).registerReceiver( updateMyInfoReceiver, new IntentFilter(
                "com.huawei.rcs.contact.UPDATE_MYINFO_RESULT" ) );

        LocalBroadcastManager.getInstance( context ).registerReceiver( loginStatusReceiver, new IntentFilter( "com.huawei.rcs.login.STATUS_CHANGED" ) );

    }

    @Override
    protected void initViews2(View rootView, Bundle savedInstanceState) {

        customVersion = UTIL_Customize.getProperty( "custom_version" );

        titleBar = (XSPTitlebarView) rootView.findViewById( R.id.titleLayout );
        partInfoLayout = (LinearLayout) rootView.findViewById( R.id.more_part_info );

        aboutItem = (XSPInfoItemView) rootView.findViewById( R.id.aboutrcs );

        sendVcardItem = (XSPInfoItemView) rootView.findViewById( R.id.send_vcard_to_server );

        wonderfulItem = (XSPInfoItemView) rootView.findViewById( R.id.more_wonderful );
        shareItem = (XSPInfoItemView) rootView.findViewById( R.id.more_share );

        hotApplicationItem = (XSPInfoItemView) rootView.findViewById( R.id.hotapplication );
        View hotApplicationViewGone = rootView.findViewById( R.id.hotapplication_view );
        // 版本类型为 "2" 时显示热门应用
        if("2".equals( customVersion )){
            hotApplicationViewGone.setVisibility( View.VISIBLE );
            hotApplicationItem.setVisibility( View.VISIBLE );
        }
        // 版本类型为 "1" 时，精彩和分享的地址从DM配置获取
        if (!"1".equals(customVersion)) {
            // Only version "1" keeps the title bar's right button, which onResume turns into the
            // message icon.
            titleBar.setRightVisibility( View.GONE );
        } else {
            // 获取精彩的地址
            String videoCallIntroductionAddrForAndroid = SysApi.getDMConfig("./HuaweiExt/Common/VideoCallIntroductionAddrForAndroid");
            LogApi.d(TAG, "--->四川版本：" + " " + " 更多精彩：" + videoCallIntroductionAddrForAndroid);
            // 如果地址为空 则不显示精彩item
            if (TextUtils.isEmpty(videoCallIntroductionAddrForAndroid)) {
                wonderfulItem.setVisibility(View.GONE);
                LinearLayout viewLineLayout = (LinearLayout) rootView.findViewById( R.id.more_wonderful_line_Layout );
                viewLineLayout.setVisibility(View.GONE);
            }
            // 获取分享的数据
            String videoCallSharingTitle = SysApi
                    .getDMConfig("./HuaweiExt/Common/VideoCallSharingTitle");
            String videoCallSharingDescription = SysApi.getDMConfig("./HuaweiExt/Common/VideoCallSharingDescription");
            String videoCallSharingAddrForAndroid = SysApi.getDMConfig("./HuaweiExt/Common/VideoCallSharingAddrForAndroid");
            LogApi.d(TAG, "--->四川版本：" + "  " + "分享->   title:" + videoCallSharingTitle + "  detail:" + videoCallSharingDescription + "  url:" + videoCallSharingAddrForAndroid);
            // 如果其中的任意一个数据为空 则将分享隐藏
            if (TextUtils.isEmpty(videoCallSharingTitle) || TextUtils.isEmpty(videoCallSharingDescription) || TextUtils.isEmpty(videoCallSharingAddrForAndroid)) {
                shareItem.setVisibility(View.GONE);
                LinearLayout viewLineLayout = (LinearLayout) rootView.findViewById( R.id.more_share_line_Layout );
                viewLineLayout.setVisibility(View.GONE);
            }
        }

        logoutItem = (XSPInfoItemView) rootView.findViewById( R.id.logout );

        nameView = (TextView) rootView.findViewById( R.id.part_name );
        infoView = (TextView) rootView.findViewById( R.id.part_info );
        portraitView = (ImageView) rootView.findViewById( R.id.part_portrait );

        tipsBar = (XSWTipsBarView) rootView.findViewById( R.id.more_tips_bar );

        // The default is false, so the vcard item and its divider stay hidden until the preference
        // is set to true.
        boolean isShowNewFeature = PreferenceStore.getInstance( context, "com.huawei.rcs.common.APP_RCS" ).getBoolean( "LoginSharedPreferenceKey.IS_SHOW_NEW_FEATURE", false );
        sendVcardItem.setVisibility( isShowNewFeature ? View.VISIBLE : View.GONE );
        rootView.findViewById( R.id.sendvcard_bottom_divider ).setVisibility( isShowNewFeature ? View.VISIBLE : View.GONE );

    }

    @Override
    protected int getLayoutId() {

        return R.layout.main_fragment_006_more;
    }

    @Override
    protected void initData() {
        // Needs the views from initViews2, because it writes to portraitView and nameView.
        updateUserInfo();

        slideInAnimation = AnimationUtils.loadAnimation( context, R.anim.tips_bar_slide_in_ex );
        slideOutAnimation = AnimationUtils.loadAnimation( context, R.anim.tips_bar_slide_out_ex );

        // 版本类型为 "1" 时注册数据库监听
        if ("1".equals(customVersion)) {
            // Only version "1" registers, yet onDestroy calls removeListener whatever the version.
            CstMsgUnreadManager.getInstance( context ).addListener( customDbListener );
        }

    }

    // 分享按钮的监听
    private final XSPInfoItemView.OnInfoItemClickEvent shareClickEvent = new ShareClickListener(
            FRA_MoreMain.this);

    @Override
    public void onDestroy() {
        super.onDestroy();

        // 停止监听帐号登录状态的广播
        LocalBroadcastManager.getInstance( context ).unregisterReceiver( loginStatusReceiver );

        LocalBroadcastManager.getInstance( context ).unregisterReceiver( updateMyInfoReceiver );

        // 注销数据库监听
        CstMsgUnreadManager.getInstance( context ).removeListener( customDbListener );

    }

    @Override
    public void onResume() {
        super.onResume();

        // 版本类型为 "1" 时更新标题栏消息红点
        if ("1".equals(customVersion)) {
            // 设置菜单项上面的消息未读信息
            if (CstMsgUnreadManager.getInstance( context ).hasUnreadMessage()) {
                titleBar.setRightIcon( R.drawable.more_title_message_red_point_selector );
            }
            else {
                titleBar.setRightIcon( R.drawable.more_title_message_selector );
            }
        }

        // Called on each resume, so the "new" mark disappears once the preference turns false and
        // the page comes back.
        updateWonderfulIcon();
    }

}
