/*
 * Loads a GIF file's bytes off the UI thread and hands them to a GifMovieView. doInBackground
 * checks that the file exists, then looks in a shared byte cache keyed by path, and reads the file
 * only on a miss, caching any non-empty result. onPostExecute passes the bytes to applyGifBytes.
 * applyGifBytes uses the filePath saved during the background step to check that the view still
 * shows that file.
 */
package com.huawei.rcs.modules.messaging.media;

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

public class GifLoadingTask extends AsyncTask<String, Integer, byte[]> {

    GifMovieView movieView = null;

    /**
     * Set from the first execute argument in doInBackground and read later on the UI thread in
     * applyGifBytes.
     */
    String filePath = "";

    public GifLoadingTask(GifMovieView movieView) {
        this.movieView = movieView;
    }

    @Override
    protected byte[] doInBackground(String... params) {
        byte[] retBytes = null;
        filePath = params[0];
        // A null path or a missing file yields null, which applyGifBytes ignores.
        if (!fileExists(filePath)) {
            LogApi.e("GifLoadingAsyncTask", "try---gif does't exist!");
            return retBytes;
        }
        byte[] cachedBytes = ContactCache.getInstance().getBytes(filePath);
        // An empty cached array counts as a miss, so the file is read again.
        if (null != cachedBytes && 0 != cachedBytes.length) {
            return cachedBytes;
        }

        BufferedInputStream is = null;
        try {
            is = new BufferedInputStream(new FileInputStream(new File(filePath)));

            byte[] fileBytes = readStreamBytes(is);
            // Empty or failed reads are not cached and fall through to return null.
            if (null != fileBytes && 0 != fileBytes.length) {
                // set the cache
                ContactCache.getInstance().putBytes(filePath, fileBytes);
                return fileBytes;
            }
        } catch (FileNotFoundException e) {
            LogApi.e("GifLoadingAsyncTask", "gif does't exist!");
        } finally {
            if (is != null) {
                DatabaseUtil.closeQuietly(is);
            }
        }
        return retBytes;
    }

    private boolean fileExists(String path) {
        boolean result = false;
        if (null != path) {
            File imageFile = new File(path);
            if (imageFile.exists()) {
                result = true;
            }
        }
        return result;
    }

    private byte[] readStreamBytes(InputStream is) {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        try {
            int data = 0;
            // Reads one byte per call, so the caller's BufferedInputStream is what keeps this from
            // reaching the file per byte; an IOException drops the partial data and returns null.
            while ((data = is.read()) != -1) {
                byteArrayOutputStream.write(data);
            }
            return byteArrayOutputStream.toByteArray();
        } catch (IOException e) {
            LogApi.e("GifLoadingAsyncTask", "getGifBytes -> " + e.getMessage());
        } finally {
            DatabaseUtil.closeQuietly(byteArrayOutputStream);
        }
        return null;
    }

    @Override
    protected void onPostExecute(byte[] result) {
        applyGifBytes(result);
    }

    protected void applyGifBytes(byte[] result) {
        if (null == result || 0 == result.length) {
            return;
        }

        super.onPostExecute(result);
        // only show the bytes if the view still belongs to the loaded file
        ChatItem viewHolder = (ChatItem) movieView.getTag();
        FileMessage fileMessage = (FileMessage) viewHolder.message;
        String savePath = fileMessage.getFileName();
        // The view's tag must be a ChatItem holding a FileMessage. If the view has since been
        // bound to another file, the bytes are dropped.
        if (savePath.equals(filePath))
            movieView.setMovieResource(result);
    }
}
