/*
 * Builds the share page: a grid of share targets, QR codes for the Android and iOS app download
 * addresses, and a local receiver for share-callback broadcasts. The video call sharing title,
 * description and address are read from DM config in initDatas and kept in package-private fields
 * next to shareType. Both download URLs are padded toward the same length before encoding. The QR
 * bitmaps are built at most once while they stay unrecycled, and they are recycled in onDestroy.
 */
package com.huawei.rcs.modules.more;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.huawei.jialeshi.R;
import com.huawei.qrcode.encode.QrCodeEncoder;
import com.huawei.rcs.common.ACT_Base;
import com.huawei.rcs.common.widget.XSWTipsBarController;
import com.huawei.rcs.common.widget.XSWTipsBarView;
import com.huawei.rcs.log.LogApi;
import com.huawei.rcs.modules.more.adapter.XSPShareAplicationGridAdapter;
import com.huawei.rcs.system.SysApi;
import com.huawei.xs.component.base.widegt.TitleBarClickListener;
import com.huawei.xs.component.base.widegt.XSPTitlebarView;
import com.huawei.xs.widget.base.frame.XSEventListener;
import com.huawei.xs.widget.base.util.DensityUtil;

public class ACT_MoreShare extends ACT_Base {
	final String tag = getClass().getName();
	
	private GridView appGrid;

	private XSPTitlebarView titleBar;
	
	private XSWTipsBarView tipsBarView;
	XSWTipsBarController tipsBarController;

	private final TitleBarClickListener titleBarListener = new ShareTitleListener(this);

	private final XSEventListener gridListener = new ShareEventReceiver(this);
	
	private Bitmap androidQrBitmap;
	private Bitmap iosQrBitmap;
	
	int shareType;
	String videoCallTitle;
	String videoCallDescription;
	String videoCallAddress;//视频分享的微信朋友圈链接地址
	
	boolean wasResumed = false;
	
	//接收微信朋友圈分享返回结果的接收者
	private final BroadcastReceiver wxCallbackReceiver = new ShareSuccessReceiver(this);

	@Override
	protected void initViews() {
		setContentView(R.layout.more_activity_share);
		titleBar = (XSPTitlebarView) findViewById(R.id.more_share_titlebar);
		tipsBarView = (XSWTipsBarView) findViewById(R.id.more_share_tips_bar);
		appGrid = (GridView) findViewById(R.id.share_application_gridview);
	}
	
	
	
	@Override
	protected void bindEvents() {
		titleBar.setOnTitleBarClickEvent(titleBarListener);
		// Unregistered in onDestroy using the same receiver instance.
		LocalBroadcastManager.getInstance(mContext).registerReceiver(wxCallbackReceiver, new IntentFilter("com.huawei.jialeshi.modules.more.biz.wx.callback"));
	}
	
	@Override
	protected void initDatas() {
		XSPShareAplicationGridAdapter shareApplication = new XSPShareAplicationGridAdapter(this);
		appGrid.setVisibility(View.VISIBLE);
		findViewById(R.id.gridview_top_divider).setVisibility(View.VISIBLE);
		findViewById(R.id.gridview_bottom_divider).setVisibility(View.VISIBLE);

		shareApplication.setEventListener(gridListener);
		appGrid.setAdapter(shareApplication);
		appGrid.setCacheColorHint(0);
		appGrid.setSelector(R.color.transparent);
		
		videoCallTitle = SysApi.getDMConfig("./HuaweiExt/Common/VideoCallSharingTitle");
		videoCallDescription = SysApi.getDMConfig("./HuaweiExt/Common/VideoCallSharingDescription");
		videoCallAddress = SysApi.getDMConfig("./HuaweiExt/Common/VideoCallSharingAddrForAndroid");

		refreshQrCodes();
		
		// Created after refreshQrCodes, so tipsBarController is still null while the QR codes are
		// built.
		tipsBarController = new XSWTipsBarController(tipsBarView);
	}

	// 补齐URL参数，使两个二维码的内容长度一致
	private String padUrlToLength(String url, int maxLen) {
		// Appends "?1=1" and then (maxLen - url.length())/4 - 1 copies of "&1=1". A 20-char URL
		// with maxLen 40 gets 4 copies and ends at exactly 40. An 18-char URL also gets 4 and ends
		// at 38, short by the remainder. A gap under 4 adds only "?1=1", which goes past maxLen.
		// An empty URL becomes a bare query string.
		StringBuffer sb = new StringBuffer(url);
		sb.append("?1=1");
		int len = (maxLen - url.length())/4 - 1;
		for (int i=0; i<len; i++) {
			sb.append("&1=1");
		}
		
		return sb.toString();
	}
	
	private Bitmap createQrBitmap(String url) {
		Bitmap bitmap = null;
		
		// DP转成PX
		int widthPixels = DensityUtil.dipToPx(this, 140.0F);
		Intent intent = new Intent("com.google.zxing.client.android.ENCODE");
        intent.addFlags(524288);
        intent.putExtra("ENCODE_TYPE", "TEXT_TYPE");
        intent.putExtra("ENCODE_DATA", url);
        intent.putExtra("ENCODE_FORMAT", BarcodeFormat.QR_CODE.toString());
        try {
        	// On WriterException the failure is logged and null is returned; the ImageView then
        	// gets null, and because the field stays null a later refreshQrCodes call would try
        	// again.
        	QrCodeEncoder encoder = new QrCodeEncoder(this, intent, widthPixels, false);
        	bitmap = encoder.encodeAsBitmap();
        } catch(WriterException e) {
        	LogApi.i(tag, "Could not encode barcode" + e.getMessage());
        }
		
		return bitmap;
	}
	private void refreshQrCodes() {
		String urlAndroid = SysApi.getDMConfig("./HuaweiExt/Common/AppDownloadAddrForAndroid");
		String urlIOS = SysApi.getDMConfig("./HuaweiExt/Common/AppDownloadAddrForIOS");
		// Missing addresses become "" so their lengths can be compared; when both are missing the
		// method returns before the image views are touched.
		if (TextUtils.isEmpty(urlAndroid)) {
			LogApi.i(tag, "DM_COMMON_APP_DOWNLOAD_ADDR_FOR_ANDROID is Null");
			urlAndroid = "";
		}
		if (TextUtils.isEmpty(urlIOS)) {
			LogApi.i(tag, "DM_COMMON_APP_DOWNLOAD_ADDR_FOR_IOS is Null");
			urlIOS = "";
		}
		
		int maxLen = Math.max(urlAndroid.length(), urlIOS.length());
		if (maxLen == 0) {
			return;
		}
		
		// Only the shorter URL is padded, so the two QR codes carry content of about the same
		// length; padUrlToLength explains when the lengths match exactly.
		if (urlAndroid.length() < maxLen) {
			urlAndroid = padUrlToLength(urlAndroid, maxLen);
		}
		if (urlIOS.length() < maxLen) {
			urlIOS = padUrlToLength(urlIOS, maxLen);
		}
				
		// A bitmap is rebuilt only when absent or recycled, so repeated calls reuse the existing
		// ones.
		if(androidQrBitmap == null || androidQrBitmap.isRecycled()) {
			androidQrBitmap = createQrBitmap(urlAndroid);
		}
		if(iosQrBitmap == null || iosQrBitmap.isRecycled()) {
			iosQrBitmap = createQrBitmap(urlIOS);
		}	
		
		ImageView imageView1 = (ImageView) findViewById(R.id.share_app_download_qrcode_img_Android);
		imageView1.setImageBitmap(androidQrBitmap);
		ImageView imageView2 = (ImageView) findViewById(R.id.share_app_download_qrcode_img_IOS);
		imageView2.setImageBitmap(iosQrBitmap);		
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		wasResumed = false;
	}

	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		LocalBroadcastManager.getInstance(mContext).unregisterReceiver(wxCallbackReceiver);
			
		// Recycling frees the bitmap memory, and setting the fields to null makes any later
		// refreshQrCodes call rebuild the bitmaps instead of reusing recycled ones.
		if(androidQrBitmap != null) { //回收资源
			androidQrBitmap.recycle();
			androidQrBitmap = null;
		}
		if(iosQrBitmap != null) { //回收资源
			iosQrBitmap.recycle();
			iosQrBitmap = null;
		}
		
	} 

}
