/*
 * Entry activity that shows a splash logo or sends the user on. onPreProc chooses the path: if not
 * task root, it finishes. If the intent carries shared text or streams, the MIME type is
 * classified, the share flow starts and the activity finishes. If a verified login with a
 * remembered password exists, it launches the main screen and finishes. Otherwise it returns true
 * and the splash continues. initViews finds the logo and may redirect to login, initDatas
 * positions the logo and loads the animation, and bindEvents and onAttachedToWindow then use that
 * animation.
 */
package com.huawei.rcs.modules.main;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.huawei.jialeshi.R;
import com.huawei.rcs.common.ACT_Base;
import com.huawei.rcs.log.LogApi;
import com.huawei.rcs.login.LoginApi;
import com.huawei.rcs.login.LoginCfg;
import com.huawei.rcs.modules.contacts.ACT_ShareSelect;
import com.huawei.rcs.modules.contacts.biz.ContactPageJumper;
import com.huawei.rcs.modules.login.LoginNavigator;
import com.huawei.rcs.modules.more.ACT_MoreWelcomePages;
import com.huawei.rcs.system.SysApi;
import com.huawei.xs.widget.base.frame.EventDispatcher;
import com.huawei.xs.widget.base.frame.FrameItemFactory;
import com.huawei.xs.widget.base.util.DensityUtil;
import com.huawei.xs.widget.base.util.ToastHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.PatternSyntaxException;

public class ACT_MainBegin extends ACT_Base
{
    static final String tag = ACT_MainBegin.class.getSimpleName();

    /**
     * Set only on the share path in onPreProc, before startShareSelect registers a listener with
     * it.
     */
    EventDispatcher frameController;

    String shareText;

    List<Uri> shareUris;

    /**
     * 0 for image, 1 for video, 2 for text, -1 for any other type, as set by handleShareIntent.
     */
    int shareType;

    private ImageView logoView;

    private Animation logoAnimation;

    /**
     * Registered for ACT_ShareSelect when a share is accepted in startShareSelect.
     */
    FrameItemFactory frameListener = new ContactSelectionHandler(this);

    private void handleShareIntent(String text)
    {
        String contentType = this.getIntent().getType();
        if (contentType.indexOf("image/") != -1)
        {
            shareType = 0;
        }
        else if (contentType.indexOf("video/") != -1)
        {
            shareType = 1;
        }
        else if (contentType.indexOf("text/") != -1)
        {
            shareType = 2;
        }
        else
        {
            shareType = -1;
        }

        startShareSelect();
        //finish shareActivity
        finish();
        return;
    }

    /**
     * Returns the stored flag (default true) only for a non-null context and a non-empty name,
     * otherwise false. initViews sends the user to login when this is false.
     */
    private boolean isMainBeginShown(Context mContext, String appName){
        if(null != mContext && null != appName && !"".equalsIgnoreCase(appName)){
            SharedPreferences sf = mContext.getSharedPreferences("preferencesName", Context.MODE_PRIVATE);
            return Boolean.valueOf(sf.getBoolean("ACT_MainBegin", true));
        }
        else{
            return false;
        }
    }

    /**
     * ACTION_SEND with a stream gives a one-element list, and ACTION_SEND_MULTIPLE gives the
     * intent's whole list. Any other intent gives null, which onPreProc treats like an empty list.
     */
    private List getShareUriList(){
                String intentAction = getIntent().getAction();
                Bundle extras = getIntent().getExtras();
        List list = null;
        if (Intent.ACTION_SEND.equals(intentAction) && extras != null && extras.containsKey(Intent.EXTRA_STREAM))
                {
                    list = new ArrayList();
                    Uri item = (Uri) extras.getParcelable(Intent.EXTRA_STREAM);
                    list.add(item);
                }
        // 可以支持分享多个图片、视频或图片和视频混合
        if (Intent.ACTION_SEND_MULTIPLE.equals(getIntent().getAction())
                && getIntent().hasExtra(Intent.EXTRA_STREAM))
        {
            list = extras.getParcelableArrayList(Intent.EXTRA_STREAM);
        }
        return list;
    }
    @SuppressLint("NewApi")
    private String getShareText(){
        String sharedText = null;
        String intentAction = getIntent().getAction();
        Bundle extras = getIntent().getExtras();

        if (Intent.ACTION_SEND.equals(intentAction) && extras != null
                && extras.containsKey(Intent.EXTRA_TEXT))
        {
            sharedText = extras.getString(Intent.EXTRA_TEXT);
        }
        return sharedText;
    }

    @Override
    protected void bindEvents()
    {
        logoAnimation.setAnimationListener(new SplashAnimationListener(this));
    }

    @Override
    protected void initDatas()
    {
        // 首页显示不分辨率适配，logo在首页比例是1280 * 720图的位置
        int deviceHeight = DensityUtil.getScreenHeight(this);
        RelativeLayout.LayoutParams linearParams = (RelativeLayout.LayoutParams) logoView.getLayoutParams();
        // The top margin puts the logo at 46% of the height below the status bar, less 148 dp. For
        // example, with a height of 1280, a status bar of 50 and 148 dp equal to 296 px: 1230 *
        // 0.46 = 565.8, minus 296 is 269.8, truncated to 269.
        linearParams.topMargin = (int) ((deviceHeight - DensityUtil.getStatusBarHeight(mContext)) * 0.46f - DensityUtil.dipToPx(mContext, 148.0f));
        logoView.setLayoutParams(linearParams);

        logoAnimation = AnimationUtils.loadAnimation(this, R.anim.main_begin_logo_rise_up);
    }

    @Override
    protected void initViews()
    {
        setContentView(R.layout.main_activity_001_begin);

        // A shortcut request runs every time the views are set up.
        SysApi.createShortCut(this, getString(R.string.str_app_name_icon), R.drawable.common_logo);

        logoView = (ImageView) findViewById(R.id.main_begin_logo);

        if ( !isMainBeginShown(this, this.getClass().getName()))
        {
            LoginNavigator.startLoginActivity(mContext);
            finish();
        }
    }

    @Override
    public void onAttachedToWindow()
    {
        // logoAnimation must already be loaded by initDatas when the window is attached.
        logoView.startAnimation(logoAnimation);
        super.onAttachedToWindow();
    }

    /**
     * True only when a config exists for the last user name and it is both verified and set to
     * remember the password.
     */
    private boolean shouldAutoLogin()
    {
        LoginCfg cfg = LoginApi.getLoginCfg(LoginApi.getLastUserName());
        if ((null ==cfg) || false == cfg.isVerified || false == cfg.isRememberPassword)
        {
            return false;
        }
        else
        {
            return true;
        }
    }
    @Override
    public boolean onPreProc()
    {
        // A launch into a task that already has a root ends here, so the splash and login flow
        // does not start a second time.
        if (!isTaskRoot())
        {
            LogApi.i(tag, "onPreProc() -> isTaskRoot() = false, finish " + tag + " activity!");
            finish();
            return false;
        }

        shareText = getShareText();
        shareUris = getShareUriList();
        // Shared content is checked before auto-login. False is returned on every branch that
        // finishes the activity, and true only when the splash should continue.
        if ((shareUris != null && shareUris.size() > 0) || !TextUtils.isEmpty(shareText))
        {
            // handle share
            frameController = EventDispatcher.getInstance();
            handleShareIntent(shareText);
        }
        else if (shouldAutoLogin())
        {
            MainLauncher.launch(this);
            finish();
        }
        else
        {
            return true;
        }
        return false;
    }

    @SuppressWarnings("resource")
    protected String getImagePathFromUri(Uri uri)
    {
        Cursor cursor = null;
        String[] imgs =
                { MediaStore.Images.Media.DATA, MediaStore.Images.Media._ID,
                        MediaStore.Images.ImageColumns.DATA };

        try
        {
            cursor = getContentResolver().query(uri, imgs, null, null, null);
        }
        catch (PatternSyntaxException e)
        {
            LogApi.e(tag, "getImageFilePathFromUri get PatternSyntaxException-> " + e.getMessage());
            if (cursor != null)
                cursor.close();
            return null;
        }
        catch (IllegalArgumentException ex)
        {
            LogApi.e(tag, "getImageFilePathFromUri get IllegalArgumentException-> " + ex.getMessage());
            if (cursor != null)
                cursor.close();
            return null;
        }
        try
        {
            String imgPath;
            if (cursor != null &&  cursor.moveToFirst())
            {
                imgPath = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
            }
            else
            {
                String str = uri.toString();
                String path = str.replaceFirst("file:///", "/");
                imgPath = Uri.decode(path);
            }
            return imgPath;
        }
        catch (PatternSyntaxException e)
        {
            LogApi.e(tag, "getImageFilePathFromUri get PatternSyntaxException-> " + e.getMessage());
            return null;
        }
        catch (IllegalArgumentException ex)
        {
            LogApi.e(tag, "getImageFilePathFromUri get IllegalArgumentException-> " + ex.getMessage());
            return null;
        }
        finally
        {
            if (cursor != null)
            {
                cursor.close();
            }
        }
    }

    public void startShareSelect()
    {
        // More than 10 items only shows a toast. Video below API level 9 and unmixed-type -1
        // shares are also rejected with a toast.
        if (shareUris != null && shareUris.size() > 10)
        {
            ToastHolder.show((Context) this, R.string.exceed_max_share_amount);
        }
        else
        {

            if (shareType == 1 && android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.GINGERBREAD)
            {
                ToastHolder.show((Context) this, R.string.can_not_take_video);
            }
            else if (-1 == shareType)
            {
                ToastHolder.show((Context) this, R.string.can_not_share_mixed_files);
            }
            else
            {

                frameController.register(ACT_ShareSelect.class, frameListener);

                // Depending on the login status and auto-login, either the welcome pages open with
                // the share flag or the contact multi-selector opens with a limit of 10, matching
                // the check above.
                if(1 != LoginApi.getStatus() && !shouldAutoLogin()){


                    Intent whatNewIntent = new Intent(this, ACT_MoreWelcomePages.class);
                    whatNewIntent.putExtra("PARAM_IS_LAUNCH_MAIN_FOR_SHARE", true);
                    startActivity(whatNewIntent);
                }else{

                    ContactPageJumper.openMultiSelector(this, 1, 10);
                }

            }

        }
    }

}
