/*
 * Puts the local user's own photo into a chat row's avatar view, scaled and masked, or shows a
 * default portrait when there is no profile or no usable photo.
 */
package com.huawei.rcs.modules.messaging.adapter.filler;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.huawei.rcs.contact.ContactApi;
import com.huawei.rcs.contact.MyInfo;
import com.huawei.xs.widget.base.util.BitmapUtil;
import com.huawei.xs.widget.base.util.DefaultPortraitProvider;

public class AvatarFiller {
	/**
	 * binds my avatar to the image view
	 * 
	 * @param ctx
	 * @param imageView
	 */
	public static void bindAvatar(Context ctx, ImageView imageView) {
		MyInfo myContact = ContactApi.getMyInfo();

		if (myContact != null) {
			Bitmap avatar = BitmapUtil.scaleBitmap(myContact.getPhoto(ctx),
					120, 120);

			// A null scaled bitmap falls back to the same default portrait, keyed by 0L, that the
			// no-profile branch uses.
			if (avatar != null) {
				avatar = BitmapUtil.applyDefaultMask(avatar);
				imageView.setImageBitmap(avatar);
			} else {
				imageView.setImageResource(DefaultPortraitProvider
						.getPortraitResId(0L));
			}
		} else {
			imageView.setImageResource(DefaultPortraitProvider
					.getPortraitResId(0L));
		}
	}

}
