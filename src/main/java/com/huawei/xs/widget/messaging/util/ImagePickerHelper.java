package com.huawei.xs.widget.messaging.util;

import android.app.Activity;
import android.content.Intent;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;

import java.io.File;

/**
 * Takes a photo with the camera app into a new file of the app's pictures folder and remembers
 * its path for the result.
 */
public class ImagePickerHelper {

    /** The app's FileProvider, through which the camera writes the photo file. */
    private static final String AUTHORITY = "com.huawei.jialeshi.messaging.files";

    private final Activity activity;

    private String imagePath;

    private ImagePickerHelper(Activity activity) {
        this.activity = activity;
    }

    public static ImagePickerHelper getInstance(Activity activity) {
        return new ImagePickerHelper(activity);
    }

    /** Starts the camera; the result comes back with requestCode. */
    public void startCapture(int requestCode) {
        File dir = activity.getExternalFilesDir("Pictures");
        if (dir == null) {
            dir = activity.getFilesDir();
        }
        dir.mkdirs();
        File photo = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
        imagePath = photo.getAbsolutePath();
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(activity, AUTHORITY, photo));
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        activity.startActivityForResult(intent, requestCode);
    }

    /** The photo taken, or null when there is none. */
    public String getImagePath() {
        return imagePath != null && new File(imagePath).exists() ? imagePath : null;
    }
}
