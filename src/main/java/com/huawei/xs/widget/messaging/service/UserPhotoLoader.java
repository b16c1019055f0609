/*
 * Loads the head image for one phone number as a Runnable and passes it to the owning
 * XSNameAndHeadImageSetter. run prefers a cached PNG and otherwise asks the contacts API for the
 * number's photo, then applies the default mask before calling back with the view and a cache key.
 */
package com.huawei.xs.widget.messaging.service;

import com.huawei.xs.widget.base.util.BitmapUtil;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import com.huawei.rcs.contact.ContactApi;
import com.huawei.rcs.contact.Phone;
import com.huawei.rcs.log.LogApi;

import java.io.File;

class UserPhotoLoader implements Runnable {
    final XSNameAndHeadImageSetter nameAndHeadImageSetter;
    private final String phoneNumber;
    private final ImageView imageView;

    UserPhotoLoader(XSNameAndHeadImageSetter nameAndHeadImageSetter, String phoneNumber, ImageView imageView) {
        this.nameAndHeadImageSetter = nameAndHeadImageSetter;
        this.phoneNumber = phoneNumber;
        this.imageView = imageView;
    }

    @Override
    public void run() {
        // The key stays the phone number for the cached file but becomes the contact id on the
        // contacts path, so the callback receives two key forms.
        String id = this.phoneNumber;
        Bitmap bitmap = null;
        // A cached file named after the number in the setter's photo folder takes priority; its
        // photo is cached under the number.
        File file = new File(this.nameAndHeadImageSetter.getPhotoDirectory() + this.phoneNumber + ".png");
        if (file.exists()) {
            bitmap = BitmapFactory.decodeFile(file.getAbsolutePath(), null);
        } else {
            Phone phoneInfo = ContactApi.getPhone(this.phoneNumber);
            id = Long.toString(phoneInfo.getContactId());
            bitmap = phoneInfo.getPhoto(this.nameAndHeadImageSetter.context);
        }
        bitmap = BitmapUtil.applyDefaultMask(bitmap);
        // A null or recycled bitmap skips the callback, so the view is left unchanged.
        if (bitmap != null && !bitmap.isRecycled()) {
            LogApi.d("AsynLoadImImageX", "loadUserPhoto get user bitmap from DB");
            this.nameAndHeadImageSetter.onUserPhotoLoaded(this.imageView, bitmap, id);
        }
    }
}
