package com.huawei.xs.widget.base.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public class DefaultPortraitProvider {

	private static int defaultResId;
	
	private static int[] resIds;
	
	private static Bitmap[] bitmaps;
	
	private static Bitmap maskBitmap;
	
	/**
	 * Returns slot 0 filled by init; null until init has run.
	 */
	public static Bitmap getDefaultPortrait(long date) {
	    return bitmaps[0];
	}
	
	public static int getPortraitResId(long date) {
	    return resIds[0];
	}
	
	public static Bitmap getMask() {
		return maskBitmap;
	}
	
	public static void setRcsAvatar(int resId) {
		defaultResId = resId;
	}
	
	public static void init(Context context) {
		// The array is fixed at 4 slots, so setDefaultAvatars must supply at most four ids before
		// init, or the loop throws ArrayIndexOutOfBoundsException.
		bitmaps = new Bitmap[4];
		for (int i = 0; i < resIds.length; i++) {
			bitmaps[i] = BitmapFactory.decodeResource(context.getResources(), resIds[i]);
		}
		// The mask is decoded from defaultResId, so setRcsAvatar must also precede init.
		maskBitmap = BitmapFactory.decodeResource(context.getResources(), defaultResId);
	}


	public static void setDefaultAvatars(int[] resIds) {
		DefaultPortraitProvider.resIds = resIds;
	}
}
