/*
 * Loads the pictures for file-message chat rows, caches them, and shows them in ImageViews.
 * bindImage looks up a bitmap in the shared ContactCache under a key of the form "keyId_chatType".
 * On a hit it shows the bitmap at once. On a miss, or when the cached bitmap is recycled, it
 * either sets a placeholder resource or queues an ImageLoadTask on a two-thread pool. That task
 * decorates the bitmap and posts the result to ImageLoadHandler through this loader's handler.
 * Every key a task caches is recorded in loadedKeys, so releaseResource can stop the pool and then
 * recycle those bitmaps.
 */
package com.huawei.xs.component.messaging.service;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;
import android.os.Environment;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.ImageView;

import com.huawei.jialeshi.R;
import com.huawei.rcs.log.LogApi;
import com.huawei.rcs.message.FileMessage;
import com.huawei.rcs.message.Message;
import com.huawei.rcs.system.SysApi;
import com.huawei.xs.component.base.face.GifMovieView;
import com.huawei.xs.widget.base.service.ContactCache;
import com.huawei.xs.widget.base.util.BitmapUtil;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class FileMessageLoader {
    private final Context context;

    /**
     * Shared singleton cache, written by ImageLoadTask on worker threads and read by bindImage and
     * ImageLoadHandler on the handler thread.
     */
    final ContactCache bitmapCache;

    /**
     * Holds every key that ImageLoadTask has put into the cache. Worker threads add to it while
     * recycleAllBitmaps iterates it, so every access synchronizes on the list itself.
     */
    final List loadedKeys;

    /**
     * The no-argument Handler constructor binds to the looper of the thread that builds this
     * loader, so posted results are handled on that thread.
     */
    final Handler handler = new ImageLoadHandler(this);

    static int defaultImageRes;

    /**
     * Placeholder used instead of defaultImageRes when the message type is 5.
     */
    static int fileTypeImageRes;

    private static int senderMaskRes;

    private static int receiverMaskRes;

    /**
     * Created lazily by ensureExecutor and set to null by shutdownExecutor.
     */
    private ExecutorService executor;

    public FileMessageLoader(Context context) {
        this.context = context;
        this.bitmapCache = ContactCache.getInstance();
        this.loadedKeys = new ArrayList();
        // The bubbles of the text rows shape the pictures.
        senderMaskRes = R.drawable.im_send_txt_bubble_normal;
        receiverMaskRes = R.drawable.im_receive_txt_bubble_normal;
    }

    /**
     * Package-private wrapper so ImageLoadTask can use the private isNearSquare test.
     */
    boolean isNearSquareOf(Bitmap bmp) {
        return isNearSquare(bmp);
    }

    /**
     * Chat type 3 is only scaled with the bounds 180 and 280. Every other chat type is scaled and
     * cropped using roundRadius, then clipped to the sender or receiver bubble shape.
     */
    Bitmap decorateBitmap(Bitmap origin, FileMessage message, int roundRadius) {
        Bitmap converted;

        if (3 == message.getChatType()) {
            converted = BitmapUtil.scaleBitmap(origin, 180, 280);
        } else {
            Bitmap scaledAndCropped;
            scaledAndCropped = BitmapUtil.scaleAndCropBitmap(context, origin, roundRadius);
            converted = applyBubbleMask(scaledAndCropped, message.isSender());
        }

        return converted;
    }

    /**
     * Draws origin, then draws the rendered bubble with DST_IN so that the bubble's alpha decides
     * which pixels survive. On success the input bitmap is recycled, so callers must use only the
     * returned one. A missing resource or an IllegalArgumentException gives null.
     */
    private Bitmap applyBubbleMask(Bitmap origin, boolean isMine) {
        // Without a usable mask the original bitmap is returned unchanged
        Bitmap result = origin;

        if (null == origin) {
            return result;
        }

        try {
            NinePatchDrawable mask;

            if (isMine) {
                mask = (NinePatchDrawable) context.getResources().getDrawable(senderMaskRes);
            } else {
                mask = (NinePatchDrawable) context.getResources().getDrawable(receiverMaskRes);
            }

            // A null mask skips the whole block, and origin is returned as it was.
            Bitmap maskBitmap = drawableToBitmap(mask, origin);

            if (null != maskBitmap) {
                // The result takes origin's size and config, so the mask drawn at 0,0 covers it
                // exactly.
                result = Bitmap.createBitmap(origin.getWidth(), origin.getHeight(), origin.getConfig());
                Canvas canvas = new Canvas(result);
                Paint paint = new Paint();
                canvas.drawBitmap(origin, 0, 0, paint);
                // Keep only the pixels that lie inside the bubble shape
                paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
                canvas.drawBitmap(maskBitmap, 0, 0, paint);
                paint.setXfermode(null);
                canvas.save(Canvas.ALL_SAVE_FLAG);
                canvas.restore();
                // Recycles origin, so any reference the caller still holds to the input is no
                // longer drawable.
                origin.recycle();
            }
        } catch (Resources.NotFoundException e) {
            LogApi.e("FileMessageLoader", "getMask get Exception -> NotFoundException: "
                    + e.getMessage());
            result = null;
        } catch (IllegalArgumentException e) {
            LogApi.e("FileMessageLoader", "getMask get Exception -> IllegalArgumentException: "
                    + e.getMessage());
            result = null;
        }

        return result;
    }

    /**
     * A BitmapDrawable gives back its own bitmap at its own size and ignores the target. A
     * NinePatchDrawable is stretched onto a new bitmap the size of the target bitmap. Any other
     * drawable gives null.
     */
    private Bitmap drawableToBitmap(Drawable drawable, Bitmap bitmap) {
        Bitmap.Config config = Bitmap.Config.RGB_565;
        Bitmap result = null;

        if (drawable instanceof BitmapDrawable) {
            BitmapDrawable bd = (BitmapDrawable) drawable;
            result = bd.getBitmap();
        } else if (drawable instanceof NinePatchDrawable) {
            // A non-opaque nine-patch needs ARGB_8888 to keep the transparent bubble corners.
            // RGB_565 has no alpha channel.
            if (drawable.getOpacity() != PixelFormat.OPAQUE) {
                config = Bitmap.Config.ARGB_8888;
            }

            result = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), config);

            if (null != result) {
                Canvas canvas = new Canvas(result);
                drawable.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
                drawable.draw(canvas);
            }
        }

        return result;
    }

    private Bitmap decodeBitmapFile(String fileName, boolean isSender) {
        Bitmap resetBitmap = BitmapFactory.decodeFile(fileName);
        Bitmap result = null;

        if (null != resetBitmap) {
            result = resetBitmap;
        } else {
            LogApi.d("FileMessageLoader", "resetBitmap is null!");
        }

        return result;
    }

    /**
     * Compresses through BitmapUtil with a target of 20.0F and writes the stream to filePath. If
     * compression returns null, nothing is written.
     */
    private void saveBitmapToSd(Bitmap origin, String filePath) {
        ByteArrayOutputStream baos = BitmapUtil.compressBitmapToSize(origin, 20.0F);

        if (null == baos) {
            LogApi.e("FileMessageLoader",
                    "compressBitmapToSD -> arrayOutputStreamReset is arrayOutputStreamReset");

            return;
        }

        BitmapUtil.writeStreamToFile(baos, filePath);
    }

    /**
     * True when the longer side is under 1.5 times the shorter one: 300x400 gives 1.33, true, and
     * 200x400 gives 2.0, false. An exactly square bitmap gives 1.0 and returns true.
     */
    private boolean isNearSquare(Bitmap bmp) {
        int width = bmp.getWidth();
        int height = bmp.getHeight();

        // The >= and > split sends each shape to exactly one branch, and equal sides take the
        // first branch.
        return (height >= width && Float.valueOf(height) / Float.valueOf(width) < 1.5F)
                || (width > height && Float.valueOf(width) / Float.valueOf(height) < 1.5F);
    }

    @SuppressWarnings("PMD.UnnecessaryLocalRule")
    private boolean loadImageAsync(ImageView view, String key, FileMessage message) {
        boolean result = true;
        int defaultRes;

        if (message.getType() == 5) {
            defaultRes = fileTypeImageRes;
        } else {
            defaultRes = defaultImageRes;
        }

        if (TextUtils.isEmpty(message.getFileName()) || TextUtils.isEmpty(message.getPreviewfile())) {
            LogApi.d("FileMessageLoader", "loadBitmap() no file or previewFile");
            view.setImageResource(defaultRes);
            result = false;
        } else {
            if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                LogApi.d("FileMessageLoader", "loadBitmap() no sdcard");
                view.setImageResource(defaultRes);
                result = false;
            } else {
                // Called before every submit, so a pool that was shut down and set to null is
                // replaced.
                ensureExecutor();
                ImageLoadTask loadTask = new ImageLoadTask(this, message, key, view);
                executor.execute(loadTask);
            }
        }

        return result;
    }

    /**
     * A null path is logged and counts as not existing.
     */
    private boolean fileExists(String filePath) {
        boolean result = false;

        if (null == filePath) {
            LogApi.d("FileMessageLoader", "Input image path is null!");
        } else {
            File myFile = new File(filePath);
            result = myFile.exists();
        }

        return result;
    }

    /**
     * Returns null unless the file name is a path that decodes to a bitmap. Each path has its own
     * folder, named by the path's hash. Text from the first "(" onward becomes ".jpg", so
     * ".../photo(1).png" maps to ".../ThumbnailReset/<hash>/photo.jpg". Names without "(" keep
     * their own extension.
     */
    private String buildThumbnailPath(FileMessage message) {
        String fileName = message.getFileName();
        String newFilePath = null;

        if (null == fileName) {
            LogApi.d("FileMessageLoader", "Get file name is null!");
        } else if (!(fileName.contains(File.separator))) {
            LogApi.d("FileMessageLoader", "receive image has not downloaded!");
        } else {
            // The full file is decoded here only to confirm it is readable; the resulting bitmap
            // is not used further.
            Bitmap tmp = BitmapUtil.decodeSampledBitmap(fileName);

            if (null == tmp) {
                LogApi.d("FileMessageLoader", "receive image has not downloaded!");
            } else {
                // The cut starts at the last separator, so the name part keeps its leading
                // separator. That lets the hash below become a folder of its own.
                int position = fileName.lastIndexOf(File.separator);
                String resetBitmapFileName = fileName.substring(position);

                if (resetBitmapFileName.contains("(")) {
                    // Searching only the name part means a "(" in a parent folder name does not
                    // affect the result.
                    int lastIndex = resetBitmapFileName.indexOf("(");
                    resetBitmapFileName = resetBitmapFileName.substring(0, lastIndex) + ".jpg";
                }

                LogApi.d("FileMessageLoader", "fileName = " + resetBitmapFileName);
                newFilePath = SysApi.DEFAULT_FILE_STORED_LOCATION + File.separator + "ThumbnailReset"
                        + File.separator + Integer.toHexString(fileName.hashCode()) + resetBitmapFileName;
                LogApi.d("FileMessageLoader", "newFilePath = " + newFilePath);
            }
        }

        return newFilePath;
    }

    /**
     * A message with keyId 42 and chat type 1 gives "42_1", so the same message in different chat
     * types has separate cache entries.
     */
    private String buildCacheKey(Message message) {
        return new StringBuilder().append(message.getKeyId()).append("_").append(message.getChatType())
                .toString();
    }

    /**
     * Removes and recycles the cached bitmap for every recorded key. Keys whose entries were
     * already evicted give null and are skipped.
     */
    private void recycleAllBitmaps() {
        synchronized (loadedKeys) {
            for (Object object : loadedKeys) {
                String key = (String) object;
                Bitmap bmp = bitmapCache.removeBitmap(key);
                if (null != bmp) {
                    bmp.recycle();
                }
            }
        }
    }

    private void ensureExecutor() {
        // isTerminated is true only after a shutdown whose tasks have all finished.
        if (null == executor || executor.isTerminated()) {
            executor = Executors.newFixedThreadPool(2);
        }
    }

    public void shutdownExecutor() {
        if (null != executor) {
            // shutdownNow interrupts running tasks and drops the ones still queued.
            executor.shutdownNow();
            executor = null;
        }
    }

    /**
     * Returns null when buildThumbnailPath does, that is, when the file name is null, has no
     * separator or does not decode. Otherwise the full image is decoded sampled and, if no
     * thumbnail exists yet, compressed to disk. The result is always read back from the compressed
     * file, so an existing file is reused without being encoded again.
     */
    public Bitmap getThumbnail(FileMessage message) {
        Bitmap result = null;
        String newFilePath = buildThumbnailPath(message);

        if (null == newFilePath) {
            LogApi.d("FileMessageLoader", "newFilePath is null!");
        } else {
            Bitmap resetBitmap = BitmapUtil.decodeSampledBitmap(message.getFileName());
            LogApi.d("FileMessageLoader", "newFilePath = " + newFilePath);

            if (!fileExists(newFilePath)) {
                saveBitmapToSd(resetBitmap, newFilePath);
            }

            result = decodeBitmapFile(newFilePath, message.isSender());
        }

        return result;
    }

    public void releaseResource() {
        LogApi.d("FileMessageLoader", "releaseResoure");
        // The pool is stopped before recycling, so queued tasks cannot put new bitmaps into the
        // cache afterwards.
        shutdownExecutor();
        recycleAllBitmaps();
    }

    /**
     * Only drops the entry from the cache without recycling it; a null message is ignored.
     */
    public void evictBitmap(Message message) {
        if (null != message) {
            String key = buildCacheKey(message);
            bitmapCache.removeBitmap(key);
        }
    }

    /**
     * Returns true when a bitmap was shown at once or a load task was queued, and false for a null
     * view or message or when a placeholder was set.
     */
    public boolean bindImage(ImageView view, FileMessage message) {
        boolean result = false;

        if ((null != view) && (null != message)) {
            String key = buildCacheKey(message);
            // Stores the message as the view's tag on every bind.
            view.setTag(message);

            Bitmap bitmap = bitmapCache.getBitmap(key);
            if (null == bitmap) {
                LogApi.d("FileMessageLoader", "bitmap == null");
                result = loadImageAsync(view, key, message);
            } else {
                if (!(bitmap.isRecycled())) {
                    LogApi.d("FileMessageLoader", "bitmap is not null");
                    view.setImageBitmap(bitmap);
                    result = true;
                } else {
                    LogApi.d("FileMessageLoader", "bitmap.isRecycled()");
                    // A recycled bitmap cannot be drawn, so its entry is dropped before reloading.
                    bitmapCache.removeBitmap(key);
                    result = loadImageAsync(view, key, message);
                }
            }
        }

        return result;
    }

    /**
     * Returns true only when both view and message are non-null, and has no other effect.
     */
    public boolean canBindGifView(GifMovieView view, FileMessage message) {
        boolean result = true;

        if ((null == view) || (null == message)) {
            result = false;
        }

        return result;
    }
}
