/*
 * Lets the user store an email address for log delivery, or clear the log directory. Save encrypts
 * the typed address with SciSys.encryptData, writes "E=" plus the result to the caas_info file
 * under SysApi.DEFAULT_FILE_STORED_LOCATION, passes the plain address to DebugSendMail.setMailTo
 * and closes the screen. getEmail reads that file back to prefill the field. Clear calls
 * deleteLog, which empties the current log directory through the recursive deleteDir, then closes
 * the screen.
 */
package com.huawei.debug;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.huawei.rcs.system.SysApi;
import com.huawei.rcs.uplog.UpLogApi;
import com.huawei.sci.SciSys;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * 显示界面详细可以设置信息
 */
public class ACT_DebugSetting extends ACT_DebugBase
{
    /**
     * 界面标识
     */
    private static final String TAG = "DEBUG";

    /**
     * 开始创建界面
     * 
     * @param context 创建Android角色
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
        LinearLayout ll = new LinearLayout(context);
        ll.setOrientation(LinearLayout.VERTICAL);
        svView.addView(ll, paramFW);

        TextView tView = null;
        tView = new TextView(context);
        tView.setText(" ");
        ll.addView(tView, paramFW);
        
        tView = new TextView(context);
        tView.setText("Please set EMail (we will send the Log to you) : ");
        tView.setTextColor(Color.BLACK);
        ll.addView(tView, paramFW);
        
        final EditText editEmail = new EditText(context);
        editEmail.setHeight(90);
        // getEmail returns null when the file is missing or unreadable.
        editEmail.setText(getEmail());
        ll.addView(editEmail, paramFW);
        
        final Button applySave = new Button(context);
        applySave.setText("Save Email");
        applySave.setHeight(90);
        ll.addView(applySave, paramFW);
        applySave.setOnClickListener(new Button.OnClickListener()
        {
            public void onClick(final View v)
            {
                OutputStream fos = null;
                try
                {
                    // This is the same path getEmail reads, so the two must change together.
                    File file = new File(SysApi.DEFAULT_FILE_STORED_LOCATION + "/caas_info");
                    if (!file.exists())
                    {
                        // mkdirs also returns false when the parent already exists, so a false
                        // result is only logged and createNewFile still runs.
                        if (!file.getParentFile().mkdirs())
                        {
                            Log.i(TAG, "save config mkdirs.");
                        }
                        file.createNewFile();
                    }
                    String txt = editEmail.getText().toString();
                    // The "E=" prefix marks the content as encrypted; getEmail strips it before
                    // decrypting.
                    txt = "E=" + SciSys.encryptData(txt);
                    // Opening without append replaces any address saved earlier.
                    fos = new FileOutputStream(file);
                    fos.write(txt.getBytes(), 0, txt.length());
                    fos.flush();
                    // Reached only if the write and flush did not throw, so the mail target
                    // changes only when the file was saved.
                    DebugSendMail.setMailTo(editEmail.getText().toString());
                }
                catch (IOException e)
                {
                    Log.e(TAG, "save email failed.", e);
                    Toast.makeText(context.getApplicationContext(), "Save Email failed", Toast.LENGTH_LONG).show();
                }
                finally
                {
                    if (fos != null)
                    {
                        try
                        {
                            fos.close();
                        }
                        catch (IOException e)
                        {
                        }
                    }
                    // This runs in finally, so the screen closes whether or not the save worked.
                    // The failure toast is built from the application context, not from the
                    // closing activity.
                    mActivity.finish();
                }
            }
        });

        final Button applyClear = new Button(context);
        applyClear.setText("Clear Log");
        applyClear.setHeight(90);
        ll.addView(applyClear, paramFW);
        applyClear.setOnClickListener(new Button.OnClickListener()
        {
            public void onClick(final View v)
            {
                // The result of deleteLog is not checked; the screen closes either way.
                ACT_DebugSetting.deleteLog();
                mActivity.finish();
            }
        }); 
    }
    
    /**
     * 删除目录下文件
     * 
     * @param dir 目录
     * @return 成功返回true， 反之false
     */
    private static boolean deleteDir(final File dir)
    {
        // Works depth-first: a directory's children are removed before the directory itself,
        // because File.delete fails on a non-empty directory. The first child that fails stops the
        // walk and returns false, leaving the remaining entries in place.
        if (dir != null && dir.isDirectory())
        {
            String[] children = dir.list(); 
            for (int i = 0; i < children.length; i++)
            {
                boolean success = deleteDir(new File(dir, children[i]));
                if (!success)
                {
                    return false;
                }
            }
        }
        // A plain file skips the loop above and is deleted directly here.
        if (dir == null)
        {
            return false;
        }
        else
        {
            return dir.delete();
        }
    }

    /**
     * 删除日志
     * 
     * @return 成功返回true， 反之false
     */
    static boolean deleteLog()
    {
        // Only the entries inside the log directory are removed, each through deleteDir; the
        // directory itself stays. If the path is not a directory, nothing is deleted and true is
        // returned. The first entry that fails stops the loop with false.
        File file = new File(UpLogApi.getCurrentLogPath());
        if (file != null && file.isDirectory())
        {
            String[] children = file.list(); 
            for (int i = 0; i < children.length; i++)
            {
                boolean success = deleteDir(new File(file, children[i]));
                if (!success)
                {
                    return false;
                }
            }
        }
        return true;
    }
    
    /**
     * 返回邮箱的地址
     * 
     * @return 邮箱地址
     */
    public static String getEmail()
    {
        String email = null;
        FileInputStream fileIn = null;
        try
        {
            fileIn = new FileInputStream(SysApi.DEFAULT_FILE_STORED_LOCATION + "/caas_info");
            // Sizes the buffer from available() and fills it with a single read.
            byte[] byteData = new byte[fileIn.available()];
            fileIn.read(byteData);
            email = new String(byteData);
            // Content without the prefix is returned as stored, not decrypted; a file holding
            // "E=xyz" returns decryptData("xyz").
            if (email.startsWith("E="))
            {
                email = SciSys.decryptData(email.substring(2));
            }
        }
        catch (Exception e1)
        {
            // Any failure, including a missing file, yields null.
            email = null;
        }
        finally
        {
            if (fileIn != null)
            {
                try
                {
                    fileIn.close();
                }
                catch (IOException e)
                {
                }
            }
        }
        return email;
    }
    
    @Override
    public void create(final Activity activity)
    {
        // super.create runs before createContentView, which uses the inherited mActivity.
        super.create(activity);
        createContentView(activity);
    }
    
    @Override
    public void destroy()
    {
        super.destroy();
    }
}
