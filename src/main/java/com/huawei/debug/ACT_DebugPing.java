/*
 * Runs the device's ping command against an address the user types and shows the output in a
 * scrolling text view. createContentView builds the screen and prefills the address from
 * getServerIp. Each of the four buttons builds a command with a fixed option set, resets the
 * result view to a wait banner and calls getPingResult. That method runs the command on a new
 * thread, gathers all standard output into one string and posts it to mHandler as a NOTIFY_MSG
 * message. handleMessage then appends that text, or a failure line if it is empty, followed by an
 * end line, to mResultTxt.
 */
package com.huawei.debug;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.ScrollView;
import android.widget.TextView;

import com.huawei.rcs.login.LoginApi;

import java.io.IOException;
import java.io.InputStream;

/**
 * Ping测试，分类
 */
public class ACT_DebugPing extends ACT_DebugBase
{
    /**
     * 通知消息
     */
    private static final int NOTIFY_MSG = 1000;

    /**
     * Handler消息处理
     */
    Handler mHandler = new Handler()
    {
        
        // The no-argument Handler binds to the Looper of the thread that constructs this object,
        // so this runs there. The worker thread never touches mResultTxt itself; it only passes
        // text through msg.obj, so all view changes happen here.
        @Override
        public void handleMessage(final Message msg)
        {
            switch (msg.what)
            {
                case NOTIFY_MSG:
                    String ret = (String)msg.obj;
                    // A null or whitespace-only result is shown as a failure message rather than
                    // as blank output. This covers the case where exec fails before anything is
                    // read.
                    if (ret == null || "".equals(ret.trim()))
                    {
                        mResultTxt.append("Ping Fail, Maybe NET is disconnected or not support ping!\r\n");
                    }
                    else
                    {
                        mResultTxt.append(ret);
                    }
                    // If exec or the read throws, the worker sends whatever output it had read, so
                    // this end line still appears.
                    mResultTxt.append("---------------------Ping End----------------------");
                    break;
                default:
                    break;
            }
        }
    };


    /**
     * ping测试输出
     */
    TextView mResultTxt;
    
    /**
     * 创建内容界面描述
     * 
     * @param context 创建Android角色
     */
    private void createContentView(final Context context)
    {
        // There are three shared parameter sets: fill both ways, fill width with wrapped height,
        // and wrap both ways; every addView below reuses one of them.
        LayoutParams paramFF = new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
        LayoutParams paramFW = new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
        LayoutParams paramWW = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        
        LinearLayout ll = new LinearLayout(context);
        ll.setOrientation(LinearLayout.VERTICAL);
        // The outer vertical layout becomes the whole screen. Rows stack from top to bottom:
        // spacer, prompt, address row, button row, then the scrolling output.
        mActivity.setContentView(ll, paramFF);
        
        TextView tView = null;
        
        tView = new TextView(context);
        tView.setText(" ");
        ll.addView(tView, paramFW);
        
        tView = new TextView(context);
        tView.setText("Please input ip: ");
        tView.setTextColor(Color.BLACK);
        ll.addView(tView, paramFW);
        
        LinearLayout ll2 = new LinearLayout(context);
        ll2.setOrientation(LinearLayout.HORIZONTAL);
        ll.addView(ll2, paramFW);
        tView = new TextView(context);
        tView.setText("  ping  ");
        tView.setHeight(90);
        ll2.addView(tView, paramWW);
        final EditText ipEdit = new EditText(context);
        ipEdit.setHeight(90);
        // Prefills the address with the configured server, so the buttons work without any typing.
        ipEdit.setText(getServerIp());
        ll2.addView(ipEdit, paramFW);
        
        LinearLayout ll3 = new LinearLayout(context);
        ll3.setOrientation(LinearLayout.HORIZONTAL);
        ll.addView(ll3, paramFW);
        final Button btnPing = new Button(context);
        btnPing.setTextSize(12);
        btnPing.setText("Ping");
        btnPing.setHeight(90);
        ll3.addView(btnPing, paramWW);
        final Button btnPingTTL = new Button(context);
        btnPingTTL.setTextSize(12);
        btnPingTTL.setText("Ping TTL");
        btnPingTTL.setHeight(90);
        ll3.addView(btnPingTTL, paramWW);
        final Button btnPingTOS = new Button(context);
        btnPingTOS.setTextSize(12);
        btnPingTOS.setText("Ping TOS");
        btnPingTOS.setHeight(90);
        ll3.addView(btnPingTOS, paramWW);
        final Button btnPingMTU = new Button(context);
        btnPingMTU.setTextSize(12);
        btnPingMTU.setText("Ping MTU(1460)");
        btnPingMTU.setHeight(90);
        ll3.addView(btnPingMTU, paramWW);
        
        // Each listener reads the field at click time, so edits made after the screen opens are
        // used. The -c 4 option limits each run to four echo requests, so ping exits and the read
        // loop in getPingResult reaches end of stream.
        btnPing.setOnClickListener(new Button.OnClickListener()
        {
            public void onClick(final View v)
            {
                String cmd = "ping -c 4 " + ipEdit.getText().toString();
                mResultTxt.setText("------- " + cmd + " ----Wait---\r\n");
                getPingResult(cmd);
            }
        });
        btnPingTTL.setOnClickListener(new Button.OnClickListener()
        {
            public void onClick(final  View v)
            {
                // -t 32 sets the time-to-live of the outgoing packets.
                String cmd = "ping -t 32 -c 4 " + ipEdit.getText().toString();
                mResultTxt.setText("------- " + cmd + " ----Wait---\r\n");
                getPingResult(cmd);
            }
        });
        btnPingTOS.setOnClickListener(new Button.OnClickListener()
        {
            public void onClick(final  View v)
            {
                // -Q sets the type-of-service value; 46 is passed to ping as given.
                String cmd = "ping -Q 46 -c 4 " + ipEdit.getText().toString();
                mResultTxt.setText("------- " + cmd + " ----Wait---\r\n");
                getPingResult(cmd);
            }
        });
        btnPingMTU.setOnClickListener(new Button.OnClickListener()
        {
            public void onClick(final  View v)
            {
                // -s 1460 sets the payload size in bytes, matching the button label.
                String cmd = "ping -s 1460 -c 4 " + ipEdit.getText().toString();
                mResultTxt.setText("------- " + cmd + " ----Wait---\r\n");
                getPingResult(cmd);
            }
        });
        
        ScrollView svView = new ScrollView(context);
        svView.setLayoutParams(paramFF);
        ll.addView(svView);
        LinearLayout llSView = new LinearLayout(context);
        llSView.setOrientation(LinearLayout.VERTICAL);
        svView.addView(llSView, paramFW);
        // mResultTxt is created after the listeners are attached, but the listeners only use it
        // when clicked, and by then it exists.
        mResultTxt = new TextView(context);
        llSView.addView(mResultTxt, paramFW);        
    }
    
    /**
     * @param cmd 根据命令执行返回信息
     */
    final void getPingResult(final String cmd)
    {
        // Every call starts its own thread, so repeated clicks run pings in parallel. Each posts
        // its own result, which is appended after whatever banner the view holds when it arrives.
        new Thread(new Runnable()
        {
            
            public void run()
            {
                String result = "";
                InputStream is = null;
                Process process = null;
                try
                {
                    // exec(String) splits the command on whitespace into the program and its
                    // arguments, so the typed address ends up as the final argument.
                    process = Runtime.getRuntime().exec(cmd);
                    is = process.getInputStream();
                    byte[] bCmdOut = new byte[1024];
                    int len;
                    // Reads until end of stream, which comes when ping exits. Each chunk of up to
                    // 1024 bytes is decoded and appended; for example, reads of 1024, 1024 and 300
                    // bytes build one 2348-byte string.
                    while ((len = is.read(bCmdOut)) != -1)
                    {
                        result = result + new String(bCmdOut, 0, len);
                    }
                    Message msg = mHandler.obtainMessage(NOTIFY_MSG);
                    msg.obj = result;
                    mHandler.sendMessage(msg);
                }
                catch (Exception e)
                {
                    mHandler.obtainMessage(NOTIFY_MSG, result).sendToTarget();
                }
                finally
                {
                    // The process is destroyed in finally, so it is ended on both the success and
                    // exception paths before its stream is closed.
                    if (process != null)
                    {
                        process.destroy();
                    }
                    if (is != null)
                    {
                        try
                        {
                            is.close();
                        }
                        catch (IOException e)
                        {
                        }
                    }
                }
            }
        }).start();
    }
    
    
    /**
     * 获取服务器IP配置地址
     * 
     * @return 服务器IP
     */
    private String getServerIp()
    {
        // 配置项0为"0"时取配置项3，否则取配置项1
        if ("0".equals(LoginApi.getConfig(0, Integer.MAX_VALUE)))
        {
            return LoginApi.getConfig(3, Integer.MAX_VALUE);
        }
        else
        {
            return LoginApi.getConfig(1, Integer.MAX_VALUE);
        }
    }
    
    /**
     * super.create runs before createContentView, which uses the inherited mActivity.
     */
    @Override
    public void create(final Activity activity)
    {
        super.create(activity);
        createContentView(activity);
    }
    
    @Override
    public void destroy()
    {
        super.destroy();
    }
}
