/*
 * Loads a GIF file's bytes off the UI thread and hands them to a GifMovieView. doInBackground
 * takes the first path and reads from the ContactCache byte cache, else from disk, caching what it
 * reads; onPostExecute then shows the bytes only if the view's tagged chat item still names the
 * same file. The path field carries the requested path between the two steps, and an empty array
 * stands for every failure.
 */
package com.huawei.rcs.modules.messaging.conversation;

import android.os.AsyncTask;

import com.huawei.rcs.log.LogApi;
import com.huawei.rcs.message.FileMessage;
import com.huawei.rcs.modules.messaging.adapter.ChatItem;
import com.huawei.xs.component.base.face.GifMovieView;
import com.huawei.xs.widget.base.service.ContactCache;
import com.huawei.xs.widget.base.util.DatabaseUtil;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

public class GifLoadingAsyncTask
extends AsyncTask {
    /**
     * Written by loadGif on the background thread and read by showGif on completion; AsyncTask
     * runs them in that order.
     */
    String path = "";
    GifMovieView gifView;

    public GifLoadingAsyncTask(GifMovieView gifView) {
        this.gifView = gifView;
    }

    private boolean fileExists(String filePath) {
        if (filePath != null && new File(filePath).exists()) {
            return true;
        }
        return false;
    }

    /**
     * Copies the stream one byte at a time until read returns -1; an IOException mid-read discards
     * what was read and returns an empty array. The output stream is closed here, the input stream
     * is left to the caller.
     */
    private byte[] readBytes(InputStream inputStream) {
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        try {
            int value;
            while (-1 != (value = inputStream.read())) {
                outputStream.write(value);
            }
            return outputStream.toByteArray();
        }
        catch (IOException ioException) {
            LogApi.e("GifLoadingAsyncTask", "getGifBytes -> " + ioException.getMessage());
            return new byte[0];
        }
        finally {
            DatabaseUtil.closeQuietly(outputStream);
        }
    }

    protected void showGif(byte[] bytes) {
        // An empty array means loading failed, so nothing is shown and the view keeps its current
        // content.
        if (bytes.length != 0) {
            super.onPostExecute(bytes);
            // Only show the result if the view still belongs to the same file
            if (((FileMessage)((ChatItem)this.gifView.getTag()).message).getFileName().equals(this.path)) {
                this.gifView.setMovieResource(bytes);
            }
        }
    }

    protected byte[] loadGif(String... paths) {
        // Only the first path is used; calling with no paths throws
        // ArrayIndexOutOfBoundsException.
        this.path = paths[0];
        if (!this.fileExists(this.path)) {
            LogApi.e("GifLoadingAsyncTask", "try---gif does't exist!");
            return new byte[0];
        }
        byte[] bytes = ContactCache.getInstance().getBytes(this.path);
        // A cache hit skips the disk read; a null or empty cached entry falls through to reading
        // the file.
        if (bytes != null && bytes.length != 0) {
            return bytes;
        }
        BufferedInputStream bufferedInputStream = null;
        try {
            bufferedInputStream = new BufferedInputStream(new FileInputStream(new File(this.path)));
            bytes = this.readBytes(bufferedInputStream);
            // Empty reads, including failed ones, are not cached, so a later task tries the file
            // again.
            if (bytes.length > 0) {
                ContactCache.getInstance().putBytes(this.path, bytes);
                return bytes;
            }
            return new byte[0];
        }
        catch (FileNotFoundException fileNotFoundException) {
            LogApi.e("GifLoadingAsyncTask", "gif does't exist!");
            return new byte[0];
        }
        finally {
            if (bufferedInputStream != null) {
                DatabaseUtil.closeQuietly(bufferedInputStream);
            }
        }
    }

    @Override
    protected Object doInBackground(Object... params) {
        return this.loadGif((String[])params);
    }

    @Override
    protected void onPostExecute(Object result) {
        this.showGif((byte[])result);
    }
}
