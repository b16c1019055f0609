/*
 * Collects recent debug logs into a zip and offers it to an email client through the Android share
 * chooser. A caller either uses the one-argument sendLogToMail, which builds a subject from the
 * last user's name and the current time and uses the static default recipient, or passes its own
 * recipient and subject. Device and SDK details are added to the body, then uplogMail has
 * getLogZipPath build the archive and opens a chooser. The archive step first clears the old zip
 * and logcat dump, captures fresh logcat output and copies the last log, then zips the listed log
 * files plus the parameter file when it exists.
 */
package com.huawei.debug;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import com.huawei.rcs.login.LoginApi;
import com.huawei.rcs.login.UserInfo;
import com.huawei.rcs.system.SysApi;
import com.huawei.rcs.system.SysApi.FileUtils;
import com.huawei.rcs.uplog.UpLogApi;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class DebugSendMail
{
	private static final String  TAG                          = "DEBUG";

	/**
	 * Shared recipient for the one-argument sendLogToMail; it stays null until setMailTo is
	 * called, and uplogMail turns null into an empty address.
	 */
	private static String m_strDftMailTo = null;

	/**
	 * Appended to "/data/data/" plus the package name to find the parameter file added to the
	 * archive.
	 */
	private static final String DM_PARAM_PLIST_FILE_NAME = "/conf/param.plist";

	//the zip file is placed in the log path
	private static String getLogZipPath(Context context)
	{
		String strLogZipPath;
		String strLogPath;
		String strZipPath;
		String strcatFile;
		String strPackageFile = "/data/data/";

		//1.get the path which save zip.
		strLogPath = UpLogApi.getCurrentLogPath();
		// Plain concatenation, so the log path must already end with a separator; a log path
		// ending in "log/" gives ".../log/log.zip".
		strZipPath = strLogPath + "log.zip";
		strcatFile = strLogPath + "logcat.txt";
		strLogZipPath = null;

		//2.if the zip or logcat file is exist, delete them.
		if (FileUtils.isFileExist(strZipPath)) {
			// Deleting the previous archive before the directory listing below keeps it from being
			// packed into the new one.
			FileUtils.deleteFile(strZipPath);
		}

		if (FileUtils.isFileExist(strcatFile)) {
			FileUtils.deleteFile(strcatFile);
		}

		//3.run logcat command
		getLogcat(strcatFile);

		//4.copy the last log.
		UpLogApi.copyLastLog();

		//get log Zip Path
		List<String> allFiles = FileUtils.getListFiles(strLogPath, null, true);

		// With no listing, null is returned and no archive is built.
		if(allFiles == null)
		{
			Log.d(TAG, "uplogMail, allFile is null, upload failed!");
			return strLogZipPath;
		}

		String strParamPlist = strPackageFile + context.getApplicationContext().getPackageName() + DM_PARAM_PLIST_FILE_NAME;
		if (FileUtils.isFileExist(strParamPlist)) {
			allFiles.add(strParamPlist);
		}

		// The path is returned even when logZipFiles skips an empty list and writes nothing.
		logZipFiles(allFiles, strZipPath);
		strLogZipPath = strZipPath;

		return strLogZipPath;
	}

	private static void getLogcat(String strLogFilePath){
		// "-t 2000" prints only the most recent 2000 lines and exits, so reading its output
		// reaches end of stream; "threadtime" adds date, time, process and thread ids.
		String cmdLine ="/system/bin/logcat -v threadtime -t 2000";
		String cmdTitle = "-------------------eCaaS------------------------";
		Process logProcess = null;
		InputStream inStream = null;
		Log.d("DEBUG", cmdTitle);

		try
		{
			// Any failure here is swallowed, so the dump may be missing or partial while the zip
			// is still built.
			logProcess = Runtime.getRuntime().exec(cmdLine);

			inStream = logProcess.getInputStream();

			saveLogCatLog(inStream, strLogFilePath);
		}
		catch(Exception e)
		{

		}
		finally
		{
			if(inStream != null)
			{
				try
				{
					inStream.close();
				}
				catch (IOException e)
				{

				}
			}
			// The error stream is closed and the process destroyed so the child does not linger
			// after its output is read.
			if(logProcess != null)
			{
				try
				{
					logProcess.getErrorStream().close();
				}
				catch (IOException e)
				{

				}
				logProcess.destroy();
			}
		}
	}

	private static void logZipFiles(List<String> _filesPath,String _zipFilePath){
		File zipFile=new File(_zipFilePath);
		// An empty list returns before zipping, so no archive is written.
		if(_filesPath.size() == 0)
		{
			return;
		}

		List<File> files = new ArrayList<File>();
		for(int i=0;i<_filesPath.size();i++){
			// Create file from name
			files.add(new File(_filesPath.get(i)));
		}
		Object[] objFile = files.toArray();
		File[] files1 = new File[objFile.length];

		for(int j=0;j<objFile.length;j++){
			files1[j]=(File)objFile[j];
		}
		FileUtils.zipFiles(files1,zipFile);
	}

	private static void saveLogCatLog(InputStream inStream, String strFilePath)
	{
		OutputStream fOut= null;
		int iLength = 0;
		byte[] tmpBytes = new byte[1024 * 4];

		try
		{
			File f = new File(strFilePath);
			// The FileOutputStream below truncates an existing file, so the result of
			// createNewFile does not matter.
			f.createNewFile();
			fOut = new FileOutputStream(f);

			// Copies in 4 KB chunks until read returns -1, writing only the bytes actually read
			// each pass.
			while((iLength = inStream.read(tmpBytes)) != -1){
				fOut.write(tmpBytes, 0 , iLength);
			}

			fOut.flush();
		}
		catch (IOException e)
		{

		}
		catch(IndexOutOfBoundsException e)
		{

		}
		finally
		{
			if(fOut != null)
			{
				try
				{
					fOut.close();
				}
				catch (IOException e)
				{
				}
			}
		}
	}

	public static void sendLogToMail(Context context)
	{
		String strSubject;

		SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		// When no user info is found for the last user name, the subject shows "unknown" instead.
		UserInfo userInfo = LoginApi.getUserInfo(LoginApi.getLastUserName());

		if(userInfo != null){
			strSubject = "eCaaS (" +userInfo.username+") " + sdf1.format(System.currentTimeMillis()) + " send log";
		}
		else{
			strSubject = "eCaaS (unknown) " + sdf1.format(System.currentTimeMillis()) + " send log";
		}
		sendLogToMail(context, m_strDftMailTo, strSubject);
	}

	public static void sendLogToMail(Context context, String strMailTo, String strSubject)
	{
		// Body lines are CRLF-separated and end with an empty "Description: " label for the sender
		// to fill in.
		String strDescription = "\r\nAndroid "+Build.VERSION.RELEASE+"\r\n"
				+"Model: "+Build.MODEL
				+"("+Build.DEVICE+")\r\n"
				+"PackgeName: "+context.getPackageName()
				+"\r\n" + "SDK BuildTime: " + SysApi.getSDKBuildTime()
				+"\r\nSDK Version: "+SysApi.getSDKVersion()
				+"\r\nError List: "+ACT_DebugViewError.errToString()
				+"\r\nDescription: ";
		uplogMail(context, strMailTo, strSubject, strDescription);
	}

	private static void sendMail(Context context,String mailTo,String subject,String text,String attPath){
		// The second setType replaces the first, so the chooser offers apps handling
		// "message/rfc822".
		Intent intent=new Intent(Intent.ACTION_SEND);
		String[] tos={mailTo};
		intent.putExtra(Intent.EXTRA_EMAIL,tos);
		intent.putExtra(Intent.EXTRA_SUBJECT, subject);
		intent.putExtra(Intent.EXTRA_TEXT, text);
		Uri att=Uri.parse("file://" + attPath);
		intent.putExtra(Intent.EXTRA_STREAM, att);
		intent.setType("*/*");
		intent.setType("message/rfc822");

		Intent chooser = Intent.createChooser(intent, "Select Email Client");
		// FLAG_ACTIVITY_NEW_TASK lets the chooser start from a non-Activity context.
		chooser.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
		context.startActivity(chooser);
	}

	private static void sendMailTo(Context context,String mailTo,String subject,String text,String attPath){
		Intent intent=new Intent(Intent.ACTION_SEND);
		String[] tos={mailTo};
		intent.putExtra(Intent.EXTRA_EMAIL,tos);
		intent.putExtra(Intent.EXTRA_SUBJECT, subject);
		intent.putExtra(Intent.EXTRA_TEXT, text);
		Uri att=Uri.parse("file://" + attPath);
		intent.putExtra(Intent.EXTRA_STREAM, att);
		intent.setType("*/*");
		context.startActivity(Intent.createChooser(intent, "Select eMail Client"));
	}
	
	/**
	 * Only affects later calls of the one-argument sendLogToMail.
	 */
	public static void setMailTo(String mailTo){
		m_strDftMailTo = mailTo;
	}

	private static void uplogMail(Context context, String mailTo, String subject, String text)
	{
		if(context == null)
		{
			Log.d(TAG, "uplogMail, context is null, upload failed!");
			return;
		}

		if(mailTo == null)
		{
			mailTo = "";
		}

		String strLogZipPath = null;

		// Any exception while building the archive ends the send with no chooser shown.
		try
		{
			strLogZipPath = getLogZipPath(context);
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
			return;
		}

		try
		{
			// If the first chooser cannot be started, the simpler sendMailTo is tried once.
			sendMail(context, mailTo, subject, text, strLogZipPath);
		}
		catch(Exception e)
		{
			Log.d(TAG, "-----Send Mail not support-----");
			try
			{
				sendMailTo(context,mailTo,subject,text,strLogZipPath);
			}
			catch (Exception e1)
			{
				e1.printStackTrace();
			}
		}
	}
}
