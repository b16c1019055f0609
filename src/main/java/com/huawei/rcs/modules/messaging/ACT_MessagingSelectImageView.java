/*
 * Shows a photo preview before sending and returns whether the photo should be compressed.
 * initDatas reads the path and the screen size in pixels and disables sending. It then posts an
 * ImageSelectLoader to a Handler, so loading starts only after the current setup pass has
 * finished. The send button stays disabled until onImageLoaded is called. The toggle and close
 * buttons are handled by listener classes that are given this activity.
 */
package com.huawei.rcs.modules.messaging;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;

import com.huawei.jialeshi.R;
import com.huawei.rcs.common.ACT_Base;

/**
 * Preview of the latest photo ("imageFilePath") before it is sent, with an "original" toggle:
 * send gives RESULT_OK with "need_compress_photo" (true unless the original is asked for).
 */
public class ACT_MessagingSelectImageView extends ACT_Base {

    static final String TAG = "ACT_MessagingSelectImageView";

    /**
     * Null when the intent has no "imageFilePath" extra.
     */
    String imagePath;

    /** The copy in the sending folder. */
    String sendingImagePath;

    Bitmap bitmap;

    ImageView imageView;

    ImageView originalCheckView;

    boolean isOriginal;

    /**
     * Raw pixel sizes of the display, read once in initDatas; they are not updated on rotation.
     */
    int screenWidth;

    int screenHeight;

    private View sendButton;

    @Override
    protected void initViews() {
        setContentView(R.layout.messaging_activity_010_select_image);
        imageView = (ImageView) findViewById(R.id.select_image_view);
        originalCheckView = (ImageView) findViewById(R.id.select_image_original);
        sendButton = findViewById(R.id.select_image_send);
    }

    @Override
    protected void initDatas() {
        imagePath = getIntent().getStringExtra("imageFilePath");
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;
        // Without this, send could finish the activity before any preview was shown; onImageLoaded
        // is the only place that enables it.
        sendButton.setEnabled(false);
        // The Handler is created on the thread running initDatas, so the loader runs later on that
        // same thread's queue.
        new Handler().post(new ImageSelectLoader(this));
    }

    @Override
    protected void bindEvents() {
        originalCheckView.setOnClickListener(new OriginalToggleClickListener(this));
        findViewById(R.id.select_image_close).setOnClickListener(new SelectImageCloseListener(this));
        sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent result = new Intent();
                // The flag is the inverse of isOriginal: with the original unchecked (false) the
                // result carries true and the caller compresses.
                result.putExtra("need_compress_photo", !isOriginal);
                setResult(RESULT_OK, result);
                finish();
            }
        });
    }

    /** The photo is shown: it can be sent now. */
    void onImageLoaded() {
        sendButton.setEnabled(true);
    }
}
