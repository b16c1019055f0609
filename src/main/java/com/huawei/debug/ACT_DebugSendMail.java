/*
 * Shows a waiting screen while a background thread passes the activity to
 * DebugSendMail.sendLogToMail, then finishes the activity.
 */
package com.huawei.debug;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.TextView;

/**
 * 发送邮件界面
 */
public class ACT_DebugSendMail extends ACT_DebugBase
{
    /**
     * 开始创建界面
     * 
     * @param context 创建Android角色
     */
    private void createContentView(final Context context)
    {
        LayoutParams paramFF = new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
        LayoutParams paramFW = new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
        
        LinearLayout ll = new LinearLayout(context);
        ll.setOrientation(LinearLayout.VERTICAL);
        mActivity.setContentView(ll, paramFF);
        
        TextView tView = null;
        tView = new TextView(context);
        tView.setText(" ");
        ll.addView(tView, paramFW);
        tView = new TextView(context);
        tView.setText("  If you not config system email, PLS config first.\r\n\r\n  Zip files, Waiting...");
        tView.setTextColor(Color.BLACK);
        ll.addView(tView, paramFW);
    }    
    
    @Override
    public void create(final Activity activity)
    {
        super.create(activity);
        createContentView(activity);
        // The call runs off the calling thread, so create returns right after building the screen.
        // Any exception from the send is swallowed, and the finish step below runs whether the
        // call returned or threw.
        new Thread()
        {
            public void run()
            {
                try
                {
                    DebugSendMail.sendLogToMail(mActivity);
                }
                catch (Exception e)
                {
                }
                // Guards finish against a null mActivity at the time the worker thread reaches
                // this point.
                if (mActivity != null)
                {
                    mActivity.finish();
                }
            }    
        }.start();

    }
    
    @Override
    public void destroy()
    {
        super.destroy();
    }
}
