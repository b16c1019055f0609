package com.huawei.xs.widget.base.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public class ImageResHolder {

	private static int defaultResId;
	
	private static int[] resIds;
	
	private static Bitmap[] bitmaps;
	
	private static Bitmap maskBitmap;
	
	/**
	 * Returns slot 0 filled by load; null until load has run.
	 */
	public static Bitmap getFirstBitmap(long date) {
	    return bitmaps[0];
	}
	
	public static int getFirstResId(long date) {
	    return resIds[0];
	}
	
	public static Bitmap getMask() {
		return maskBitmap;
	}
	
	public static void setDefaultResId(int resId) {
		defaultResId = resId;
	}
	
	public static void load(Context context) {
		// The array is fixed at 4 slots, so setResIds must supply at most four ids before load, or
		// the loop throws ArrayIndexOutOfBoundsException.
		bitmaps = new Bitmap[4];
		for (int i = 0; i < resIds.length; i++) {
			bitmaps[i] = BitmapFactory.decodeResource(context.getResources(), resIds[i]);
		}
		// The mask is decoded from defaultResId, so setDefaultResId must also precede load.
		maskBitmap = BitmapFactory.decodeResource(context.getResources(), defaultResId);
	}


	public static void setResIds(int[] resIds) {
		ImageResHolder.resIds = resIds;
	}
}
