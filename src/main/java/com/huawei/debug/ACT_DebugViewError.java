/*
 * Keeps a process-wide synchronized list of error records and displays it on a screen. addError
 * and addDiagnoses build an ST_ErrorMsg, append it to mErrorList and, if a screen is open, post it
 * through the static mHandler. create builds the view from the current list, then installs its own
 * handler so later records are added live by addErrToView. destroy detaches that handler, and
 * errToString renders the list as plain text.
 */
package com.huawei.debug;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.ScrollView;
import android.widget.TextView;

import com.huawei.rcs.system.SysApi;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * 查看错误信息公共类
 */
public class ACT_DebugViewError extends ACT_DebugBase
{
    /**
     * 错误通知信息
     */
    private static final int NOTIFY_ERR_MSG = 1000;
    
    /**
     * 错误信息列表
     */
    private static List mErrorList = Collections.synchronizedList(new ArrayList());
    /**
     * Holds the open screen's handler, or null. It is static so the static add methods can reach
     * it from any thread.
     */
    private static Handler mHandler = null;
    /**
     * This instance's own handler, kept so destroy can tell whether mHandler still points to it.
     */
    private Handler mOwnHandler;
    /**
     * A column with the header block at index 0 and one block per error after it.
     */
    private LinearLayout mErrLayout;

    /**
     * 添加诊断信息
     * 
     * @param errCode 错误代码
     * @param srcCode 错误源
     */
    public static void addDiagnoses(final int errCode, final int srcCode)
    {
        // Unlike addError, this path does not trim the list; only addError removes old entries.
        String errDes = DebugMapError.getDiagnosesResult(errCode);
        String errSrc = DebugMapError.getDiagnosesSrc(srcCode);
        // A new formatter is created per call; format accepts the millisecond count as a Number
        // and renders it in local time.
        SimpleDateFormat simpleFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        ST_ErrorMsg errMsg = new ST_ErrorMsg(errDes, simpleFormat.format(System.currentTimeMillis()), errSrc);
        mErrorList.add(errMsg);
        if (mHandler != null)
        {
            // The message is queued and handled on the screen handler's thread, so this method can
            // be called from any thread.
            Message msg = mHandler.obtainMessage(NOTIFY_ERR_MSG);
            msg.obj = errMsg;
            mHandler.sendMessage(msg);
        }
    }

    /**
     * 将错误信息显示添加到界面
     * 
     * @param context Andriod角色
     * @param errMsg 错误信息
     */
    final void addErrToView(final Context context, final ST_ErrorMsg errMsg)
    {
        final LayoutParams paramFW = new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
        LinearLayout ll2 = new LinearLayout(context);
        ll2.setOrientation(LinearLayout.VERTICAL);
        // Inserted at index 1, just below the header, so newer errors appear above older ones;
        // building from the list [A, B, C] gives header, C, B, A.
        mErrLayout.addView(ll2, 1, paramFW);
        
        TextView tView = null;
        tView = new TextView(context);
        tView.setText("ErrCode: " + errMsg.getCode());
        tView.setTextColor(Color.RED);
        tView.setBackgroundColor(Color.GREEN);
        ll2.addView(tView, paramFW);
        
        tView = new TextView(context);
        tView.setText("ErrDesc: " + errMsg.getDesc());
        tView.setTextColor(Color.BLACK);
        ll2.addView(tView, paramFW);
        
        tView = new TextView(context);
        tView.setText("ErrTime: " + errMsg.getTime() + "\r\n");
        tView.setTextColor(Color.BLACK);
        ll2.addView(tView, paramFW);
    }

    /**
     * 将错误信息转成Map的字符串信息
     * 
     * @param errCode 错误代码
     * @param errTime 时间
     * @param errSrc 错误源
     */
    public static void addError(final String errCode, final String errTime, final String errSrc)
    {
        String errDesc;
        
        // Holds the list lock so the size check and removals do not interleave with other list
        // users. Oldest entries go first; for example, 53 entries drop to 50, and the add below
        // makes 51.
        synchronized (mErrorList)
        {
            while (mErrorList.size() > 50)
            {
                mErrorList.remove(0);
            }
        }
        
        errDesc = DebugMapError.getErrMapString(errCode);

        {
            // The add happens outside the lock block; the synchronized wrapper still makes the
            // single add atomic.
            ST_ErrorMsg errMsg = new ST_ErrorMsg(errDesc, errTime, errSrc);
            mErrorList.add(errMsg);
            if (mHandler!= null)
            {
                Message msg = mHandler.obtainMessage(NOTIFY_ERR_MSG);
                msg.obj = errMsg;
                mHandler.sendMessage(msg);
            }
        }
    }
    
    /**
     * 创建界面
     * 
     * @param context Android角色
     */
    private void createContentView(final Context context)
    {
        LayoutParams paramFF = new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
        LayoutParams paramFW = new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
        
        LinearLayout ll1 = new LinearLayout(context);
        ll1.setOrientation(LinearLayout.VERTICAL);
        mActivity.setContentView(ll1, paramFF);
        
        ScrollView svView = new ScrollView(context);
        svView.setLayoutParams(paramFF);
        ll1.addView(svView);
        mErrLayout = new LinearLayout(context);
        mErrLayout.setOrientation(LinearLayout.VERTICAL);
        svView.addView(mErrLayout, paramFF);
        
        TextView tView = null;
        LinearLayout ll2 = new LinearLayout(context);
        ll2.setOrientation(LinearLayout.VERTICAL);
        mErrLayout.addView(ll2, paramFW);
        
        tView = new TextView(context);
        tView.setText("PackgeName: " + context.getPackageName());
        tView.setTextColor(Color.BLACK);
        ll2.addView(tView, paramFW);
        
        tView = new TextView(context);
        tView.setText("SDK BuildTime: " + SysApi.getSDKBuildTime());
        tView.setTextColor(Color.BLACK);
        ll2.addView(tView, paramFW);
        
        tView = new TextView(context);
        tView.setText("SDK Version: " + SysApi.getSDKVersion());
        tView.setTextColor(Color.BLACK);
        ll2.addView(tView, paramFW);
        
        // Locked because iterating a synchronizedList is not guarded by the wrapper itself; adds
        // from other threads wait until the view is built.
        synchronized (mErrorList)
        {
            for (Iterator it = mErrorList.iterator(); it.hasNext();)
            {
                ST_ErrorMsg errMsg = (ST_ErrorMsg)it.next();
                addErrToView(context, errMsg);
            }
        }
    }
    
    /**
     * 将错误信息转成字符串显示
     * 
     * @return 返回转码后的字符串
     */
    public static String errToString()
    {
        String errString = "";
        synchronized (mErrorList)
        {
            for (Iterator it = mErrorList.iterator(); it.hasNext();)
            {
                ST_ErrorMsg errMsg = (ST_ErrorMsg)it.next();
                // Oldest record first, each preceded by a blank line; an empty list gives an empty
                // string.
                errString += "\r\nErrCode: " + errMsg.getCode() + "\r\n" + "ErrDesc: " + errMsg.getDesc() + "\r\n"
                        + "ErrTime: " + errMsg.getTime() + "\r\n";
            }
        }
        return errString;
    }
    
    @Override
    public void create(final Activity activity)
    {
        super.create(activity);
        createContentView(activity);
        // Installed after the view is built from the list. The static field is shared, so a second
        // open screen replaces the first as the live target.
        mHandler = mOwnHandler = new Handler()
        {
            
            @Override
            public void handleMessage(final Message msg)
            {
                switch (msg.what)
                {
                    case NOTIFY_ERR_MSG:
                        ST_ErrorMsg errMsg = (ST_ErrorMsg)msg.obj;
                        // mActivity serves as the context for the new views.
                        addErrToView(mActivity, errMsg);
                        break;
                    default:
                        break;
                }
            }
        };
    }
    
    @Override
    public void destroy()
    {
        // Cleared first, if still this screen's handler, so later errors go only to the list and
        // not to a closing screen.
        if (mHandler == mOwnHandler)
        {
            mHandler = null;
        }
        super.destroy();
    }
}
