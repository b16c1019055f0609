package com.huawei.xs.widget.messaging.picture;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;

import java.io.File;

/**
 * Gets a square portrait picture: from the camera (into a file of the app's pictures folder) or
 * from the gallery, then cropped by the system crop screen, which returns the bitmap as "data".
 */
public class PictureHelper {

    private static final int PORTRAIT_SIZE = 160;

    /** The app's FileProvider, through which the camera writes the photo file. */
    private static final String AUTHORITY = "com.huawei.jialeshi.messaging.files";

    private final Activity activity;

    private File capturedFile;

    private PictureHelper(Activity activity) {
        this.activity = activity;
    }

    public static PictureHelper create(Activity activity) {
        return new PictureHelper(activity);
    }

    /** Starts the camera; the result comes back with requestCode. */
    public void capturePhoto(int requestCode) {
        File dir = activity.getExternalFilesDir("Pictures");
        if (dir == null) {
            dir = activity.getFilesDir();
        }
        dir.mkdirs();
        capturedFile = new File(dir, "portrait_" + System.currentTimeMillis() + ".jpg");
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(activity, AUTHORITY, capturedFile));
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        activity.startActivityForResult(intent, requestCode);
    }

    /** Opens the gallery to pick a picture. */
    public void pickImage(int requestCode) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        activity.startActivityForResult(intent, requestCode);
    }

    /** Crops the photo just taken with the camera. */
    public void cropCapturedPhoto(int requestCode) {
        if (capturedFile != null) {
            cropPhoto(FileProvider.getUriForFile(activity, AUTHORITY, capturedFile), requestCode);
        }
    }

    /** Crops the picture to a square portrait; the crop screen returns the bitmap as "data". */
    public void cropPhoto(Uri picture, int requestCode) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(picture, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", PORTRAIT_SIZE);
        intent.putExtra("outputY", PORTRAIT_SIZE);
        intent.putExtra("return-data", true);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivityForResult(intent, requestCode);
    }
}
