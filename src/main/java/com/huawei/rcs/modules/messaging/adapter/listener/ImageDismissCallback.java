/*
 * Dismiss callback that closes the option dialog held by the ImageLongClickListener given at
 * construction.
 */
package com.huawei.rcs.modules.messaging.adapter.listener;

class ImageDismissCallback implements DismissCallback {
	final ImageLongClickListener imageListener;

	ImageDismissCallback(ImageLongClickListener imageListener) {
		this.imageListener = imageListener;
	}

	@Override
	public void onDismiss() {
		imageListener.dialog.dismiss();
	}
}
