/*
 * Hosts one debug screen chosen by the integer extra ACT_START_TYPE and passes create and destroy
 * on to the matching ACT_DebugBase subclass. It also tracks the most recently created instance in
 * a static field, so clear can finish it from elsewhere.
 */
package com.huawei.debug;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * 调试界面的主框架
 */
public class DebugActivity extends Activity
{
    /**
     * 界面连接标识
     */
    public static final String  ACT_START_TYPE = "INTENT_ACT_STARTTYPE";          // 启动类型
    /**
     * 界面设置错误显示标识
     */
    public static final int ACT_DEBUGVIEWERROR = 1002;
    /**
     * 界面设置界面
     */
    public static final int ACT_DEBUGSETING = 1001;
    /**
     * 界面发送邮件
     */
    public static final int ACT_DEBUGSENDMAIL = 1004;
    /**
     * 界面PING测试
     */
    public static final int ACT_DEBUGPING = 1003;

    /**
     * 延伸类管理
     */
    private ACT_DebugBase mACTDebug = null;
    private static Activity mRunActivity = null;
    
    /**
     * 调试界面清除
     */
    public static void clear()
    {
        // Finishes the latest instance and clears the field at once, so that instance's onDestroy
        // later finds the field already null.
        if (mRunActivity != null)
        {
            mRunActivity.finish();
            mRunActivity = null;
        }
    }

    @Override
    public void onCreate(final Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // A missing or unknown value falls to default, leaving mACTDebug null and the activity
        // with no content.
        int id = intent.getIntExtra(ACT_START_TYPE, 0);
        switch (id)
        {
            case ACT_DEBUGSETING:
                mACTDebug = new ACT_DebugSetting();
                break;
            case ACT_DEBUGVIEWERROR:
                mACTDebug = new ACT_DebugViewError();
                break;
            case ACT_DEBUGSENDMAIL:
                mACTDebug = new ACT_DebugSendMail();
                break;
            case ACT_DEBUGPING:
                mACTDebug = new ACT_DebugPing();
                break;
            default:
                break;
        }
        if (mACTDebug != null)
        {
            mACTDebug.create(this);
        }
        // Set after every create, so the most recent instance wins.
        mRunActivity = DebugActivity.this;
    }    
    
    @Override
    public void onDestroy()
    {
        // Cleared only if it still points here, so destroying an older instance does not drop a
        // newer one.
        if (DebugActivity.this == mRunActivity)
        {
            mRunActivity = null;
        }
        if (mACTDebug != null)
        {
            mACTDebug.destroy();
        }
        super.onDestroy();
    }
}
