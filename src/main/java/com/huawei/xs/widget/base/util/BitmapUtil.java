/*
 * Static helpers that decode, scale, crop, rotate, mask and JPEG-compress Android bitmaps, and
 * write the results as image files for sending. copyImageToSendingFolder reads an image's bounds,
 * asks isNeedCompress whether it is too big, shrinks it through compressImageFile
 * (calculateCompressSize2, then EXIF rotation) and saves it with writeBitmapToFile.
 * getPreviewBitmapPath chains decodeSampledBitmap, scaleAndCropBitmap, compressBitmapToSize and
 * writeStreamToFile to produce a small thumbnail file. The class shares static size limits, plus a
 * mask resource id and context that init stores and applyMask reads, so init must run before any
 * masking. applyMask (on success) and writeBitmapToFile recycle the bitmap they are given, so
 * callers must not draw it afterwards.
 */
package com.huawei.xs.widget.base.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.Resources.NotFoundException;
import android.graphics.Bitmap;
import android.graphics.Bitmap.CompressFormat;
import android.graphics.Bitmap.Config;
import android.graphics.BitmapFactory;
import android.graphics.BitmapFactory.Options;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff.Mode;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;
import android.media.ExifInterface;
import android.text.TextUtils;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import com.huawei.rcs.log.LogApi;
import com.huawei.rcs.system.SysApi;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * 图片处理类.<br>
 * 类具体功能描述 :<br>
 * 1、提供压缩图片的功能<br>
 * 2、提供指定文件大小压缩图片的功能<br>
 * 3、提供圆角图片处理的功能<br>
 * 4、提供图片发送预处理的功能<br>
 */
public class BitmapUtil {

    /**
     * 发送图片文件缓存的最大限制， 当发文件大小超过该值时， 文件压缩
     */
    private static long maxFileBytes = 256000;

    /**
     * 发送图片的短边边长的最大限制
     */
    private static double maxShortSide = 250;

    /**
     * 发送图片的长边边长的最大限制
     */
    private static double maxLongSide = 2000;

    /**
     * 暂时未使用
     */
    private static double densityLimit = 240;

    private static String EXT_JPG = "jpg";

    private static String EXT_BMP = "bmp";

    private static String EXT_PNG = "png";

    /**
     * Extension compared, case-insensitively, by isGifFile; GIF images skip recompression in
     * copyImageToSendingFolder.
     */
    private static String EXT_GIF = "gif";

    private static String EXT_JPEG = "jpeg";

    /**
     * Drawable resource id of the mask and the context used to load it; both are set only by init
     * and read by applyMask, which fails without them.
     */
    private static int maskResId;

    private static Context appContext;

    /**
     * 对图片按指定宽高进行缩放和剪切
     */
    public static Bitmap scaleAndCropBitmap(Context context, Bitmap bitmap, int mode) {
        // Picks a target box from the image's orientation, scales uniformly so the image covers
        // that box, then cuts the centred part out of it. Mode 1 uses only 130x90, 90x130 or 90x90
        // dp. Any other mode also checks the aspect ratio: at 1.5 or more, landscape images get
        // 120x57 dp and portrait images 68x120 dp.
        if (bitmap == null) {
            return null;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        LogApi.d("XSBitmapUtil", "zoomImg---width = " + width + "  height = " + height);
        float newWidth = 0, newHeight = 0;
        if (1 == mode) {
            if (width > height) {
                newWidth = DensityUtil.dipToPx(context, 130);
                newHeight = DensityUtil.dipToPx(context, 90);
            }
            else if (width < height) {
                newWidth = DensityUtil.dipToPx(context, 90);
                newHeight = DensityUtil.dipToPx(context, 130);
            }
            else {
                newWidth = DensityUtil.dipToPx(context, 90);
                newHeight = DensityUtil.dipToPx(context, 90);
            }
        }
        else {
            if (width > height) {
                if ((((float) width) / height) >= 1.5f) {
                    newWidth = DensityUtil.dipToPx(context, 120);
                    newHeight = DensityUtil.dipToPx(context, 57);
                }
                else {
                    newWidth = DensityUtil.dipToPx(context, 130);
                    newHeight = DensityUtil.dipToPx(context, 90);
                }
            }
            else if (width < height) {
                if ((((float) height) / width) >= 1.5f) {
                    newWidth = DensityUtil.dipToPx(context, 68);
                    newHeight = DensityUtil.dipToPx(context, 120);
                }
                else {
                    newWidth = DensityUtil.dipToPx(context, 90);
                    newHeight = DensityUtil.dipToPx(context, 130);
                }
            }
            else {
                newWidth = DensityUtil.dipToPx(context, 90);
                newHeight = DensityUtil.dipToPx(context, 90);
            }
        }

        LogApi.d("XSBitmapUtil", "Before turn to dip, newWidth = "
                + newWidth + "  newHeight = " + newHeight);
        // 计算缩放比例
        float scaleWidth = newWidth / width;
        float scaleHeight = newHeight / height;
        float scale = scaleWidth;
        // The larger of the two ratios is taken, so both scaled sides are at least as large as the
        // target box and the crop below never runs outside the image. Example: a 400x200 image
        // with a 240x114 px target gives ratios 0.6 and 0.57, so 0.6 is used and the image becomes
        // 240x120.
        if (scaleWidth > scaleHeight) {
            scale = scaleWidth;
        }
        else {
            scale = scaleHeight;
        }
        scaleWidth = scale;
        scaleHeight = scale;
        // 取得想要缩放的matrix参数
        Matrix matrix = new Matrix();
        matrix.postScale(scaleWidth, scaleHeight);
        // 得到新的图片
        Bitmap newbm = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
        // The crop offsets centre the box in the scaled image; continuing the example, x is
        // (240-240)/2 = 0 and y is (120-114)/2 = 3.
        int newBmWidth = (int) (newbm.getWidth() - newWidth) / 2;
        int newBmHeight = (int) (newbm.getHeight() - newHeight) / 2;
        LogApi.d("XSBitmapUtil", "scaleWidth = " + scaleWidth + "  newbm.getWidth() = " + newbm.getWidth() + "  newbm.getHeight() = "
                + newbm.getHeight() + "  newWidth = " + newWidth + "  newHeight = "
                + newHeight + "  startX = " + newBmWidth + "  startY = "
                + newBmHeight);
        // 执行裁剪
        return Bitmap.createBitmap(newbm, newBmWidth, newBmHeight, (int) newWidth, (int) newHeight);
    }

    /**
     * 图片的压缩 <br/>
     */
    private static Bitmap compressImageFile(Context context, String imagePath,
            int picWidth, int picHeight, int screenWidth, int screenHeight) {
        // 以图片宽高比为参考，按照长边建议尺寸进行等比缩放
        int[] resultSize = calculateCompressSize2(picWidth, picHeight, screenWidth, screenHeight);
        LogApi.d(
                "XSBitmapUtil",
                "getCompressedBitmapByImageFile() calculateCompressSize(), picSize:" + picWidth
                        + "*" + picHeight + ", resultSize:" + resultSize[0] + "*" + resultSize[1]);
        // The computed width and height are handed to SysApi.BitmapUtils.zoomImage. The bitmap it
        // returns is then turned upright using the file's EXIF orientation, so the result may have
        // width and height swapped.
        Bitmap thumbnail = SysApi.BitmapUtils.zoomImage(context, imagePath, resultSize[0], resultSize[1]);
        return rotateBitmapByExif(thumbnail, imagePath);
    }

    /**
     * Relies on the mask set by init, the same as applyMask.
     */
    public static Bitmap applyDefaultMask(Bitmap src) {
        return applyMask(src);
    }

    /**
     * 给图片执行旋转
     */
    public static Bitmap rotateBitmap(Bitmap resizeBmp, int rotate) {
        // Angles of 0 and 360 and a null bitmap return the input unchanged. Any other angle builds
        // a rotated copy without filtering. The input bitmap is not recycled here, so the caller
        // keeps responsibility for it.
        if ((0 != rotate) && (360 != rotate) && null != resizeBmp) {
            Matrix mtx = new Matrix();
            mtx.postRotate(rotate);
            resizeBmp = Bitmap.createBitmap(resizeBmp, 0, 0, resizeBmp.getWidth(), resizeBmp.getHeight(), mtx, false);
        }
        return resizeBmp;
    }

    /**
     * 缩放图片bitmap到指定宽高
     *
     * @param source
     * @param w      目标宽
     * @param h      目标高
     */
    public static Bitmap scaleBitmap(Bitmap source, int w, int h) {
        // Scales each axis independently to exactly w by h, so the aspect ratio is not kept.
        // Example: 200x100 to 100x100 uses x factor 0.5 and y factor 1.0. A bitmap with a zero
        // side is returned unchanged, which avoids dividing by zero.
        if (source == null) {
            return null;
        }
        Bitmap result;
        int srcWidth = source.getWidth();
        int srcHeight = source.getHeight();
        if (srcWidth == 0 || srcHeight == 0) {
            return source;
        }
        Matrix m = new Matrix();
        float scaleXInRate = (float) w / srcWidth;
        float scaleYInRate = (float) h / srcHeight;
        m.postScale(scaleXInRate, scaleYInRate);
        result = Bitmap.createBitmap(source, 0, 0, srcWidth, srcHeight, m, true);
        return result;
    }

    /**
     * Returns the same instance when the EXIF data gives no rotation or cannot be read. Otherwise
     * it returns a rotated copy.
     */
    public static Bitmap rotateBitmapByExif(Bitmap orginBmp, String imagePath) {

        Bitmap resizeBmp = orginBmp;
        int rotate = getOrientationRotate(imagePath);
        if (0 != rotate) {
            resizeBmp = rotateBitmap(resizeBmp, rotate);
        }
        return resizeBmp;
    }

    /**
     * Renders a BitmapDrawable or NinePatchDrawable onto a new bitmap the size of the reference
     * bitmap, stretching it to fit. Non-opaque drawables get ARGB_8888 so their alpha survives;
     * opaque ones use RGB_565. Any other drawable type yields null, which applyMask treats as "no
     * mask".
     */
    public static Bitmap drawableToBitmap(Drawable drawable, Bitmap bitmap) {
        Bitmap bmp = null;
        if (drawable instanceof BitmapDrawable || drawable instanceof NinePatchDrawable) {
            Config config =
                    drawable.getOpacity() != PixelFormat.OPAQUE ? Config.ARGB_8888
                            : Config.RGB_565;
            bmp = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), config);
            if (bmp != null) {
                Canvas canvas = new Canvas(bmp);
                drawable.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
                drawable.draw(canvas);
            }
        }
        return bmp;
    }

    @SuppressLint("NewApi")
    public static Bitmap decodeSampledBitmap(String pathName) {
        // Decodes in two passes: first only the bounds, then the pixels with a sample size of
        // short side / 300. Example: 4000x3000 gives 3000/300 = 10. Square images and images with
        // a short side of 300 or less keep 0, which BitmapFactory treats as 1, so they decode at
        // full size.
        int inSampleSize = 0;
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(pathName, options);
        int width = options.outWidth;
        int height = options.outHeight;

        if (width > height && height > 300) {
            inSampleSize = height / 300;
        }
        else if (width < height && width > 300) {
            inSampleSize = width / 300;
        }

        LogApi.d("XSBitmapUtil", "compressBitmapInCaseOfOOM---width = " + width
                + "  height = " + height + "  inSampleSize = " + inSampleSize);
        options.inSampleSize = inSampleSize;
        options.inJustDecodeBounds = false;

        options.inDither = false;
        // RGB_565 without dithering halves the memory of ARGB_8888 but drops alpha, which is
        // acceptable for the thumbnail path that uses this.
        options.inPreferredConfig = Config.RGB_565;
        Bitmap bitmap = BitmapFactory.decodeFile(pathName, options);
        bitmap = rotateBitmapByExif(bitmap, pathName);

        return bitmap;
    }

    /**
     * Decodes with a sample size based on the screen, then scales the result down to fit within
     * the screen while keeping its aspect ratio. When getResizeMatrix returns null the image
     * already fits and is returned as decoded. When scaling throws, the decoded bitmap is returned
     * instead. The result is null only if decoding fails.
     */
    public static Bitmap resizeImageByScreen(String imagePath, int screenWidth, int screenHeight) {
        Bitmap result = null;
        Bitmap resizeBmp = decodeImageFileAccordingScreenResolution(imagePath, screenWidth, screenHeight);
        if (resizeBmp != null) {
            int bmpWidth = resizeBmp.getWidth();
            int bmpHeight = resizeBmp.getHeight();
            Matrix mtx = getResizeMatrix(bmpWidth, bmpHeight, screenWidth, screenHeight);
            if (mtx != null) {
                try {
                    result =
                            Bitmap.createBitmap(resizeBmp, 0, 0, bmpWidth, bmpHeight, mtx, true);
                    LogApi.d("XSBitmapUtil", "end resizeImageByScreenPixels w = "
                            + resizeBmp.getWidth() + " h = " + resizeBmp.getHeight());
                }
                catch (IllegalArgumentException e) {
                    LogApi.e("XSBitmapUtil", "resizeImageByScreenPixels" + e.getMessage());
                }
                catch (OutOfMemoryError ofm) {
                    LogApi.e("XSBitmapUtil", "resizeImageByScreenPixels" + ofm.getMessage());
                }
                finally {
                    // 缩放成功后回收原图
                    if (result != null) {
                        // The intermediate bitmap is recycled only after a scaled copy exists, so
                        // the fallback return below never hands back a recycled bitmap.
                        resizeBmp.recycle();
                    }
                }
            }
            else {
                return resizeBmp;
            }
        }
        // 缩放失败时返回原图
        return result != null ? result : resizeBmp;
    }

    /**
     * 根据图片byte数组大小进行压缩<br/>
     *
     * @param bitmap
     * @param resizeSize 目标大小(KB)
     */
    public static ByteArrayOutputStream compressBitmapToSize(Bitmap bitmap, float resizeSize) {
        // Re-encodes as JPEG, starting at quality 100 and stepping down by 1 until the output is
        // at most resizeSize KB. It can stop at quality 0 even if the output is still too large,
        // and it costs at most 101 encodes. Example: a target of 7.2 means 7.2 * 1024 = 7372.8
        // bytes. The caller owns the returned stream.
        if (bitmap == null) {
            LogApi.d("XSBitmapUtil", "Input scaleBitmap is null!");
            return null;
        }
        // 开始压缩
        // 压缩图像比例
        int compressTarget = 100;
        ByteArrayOutputStream arrayOutputStream = new ByteArrayOutputStream();
        // 把压缩后的数据存放在arrayOutputStream中
        bitmap.compress(Bitmap.CompressFormat.JPEG, compressTarget, arrayOutputStream);
        float target = arrayOutputStream.toByteArray().length / 1024.0f;

        LogApi.d("XSBitmapUtil", "arrayOutputStream size = " + target + "compressTarget = "
                + compressTarget);

        while (target > resizeSize && compressTarget > 0) {
            // The stream must be cleared before each attempt, otherwise the new encoding would be
            // appended to the previous one and the size check would be wrong.
            arrayOutputStream.reset();
            compressTarget--;
            bitmap.compress(Bitmap.CompressFormat.JPEG, compressTarget, arrayOutputStream);
            target = arrayOutputStream.toByteArray().length / 1024.0f;

            LogApi.d("XSBitmapUtil", "arrayOutputStream size = " + target + "compressTarget = "
                    + compressTarget);

        }
        // An empty stream means the encoder wrote nothing, so null is returned instead of an empty
        // image.
        if (arrayOutputStream.toByteArray().length == 0) {
            LogApi.d("XSBitmapUtil", "Compress bitmap failed!");
            return null;
        }
        return arrayOutputStream;
    }

    /**
     * 若图片大小超过限制，需要压缩后，再复制到待发送文件文件夹中 <br/>
     */
    public static String copyImageToSendingFolder(Activity activity, String imagePath) {
        // Returns the original path whenever nothing is written: when there is no SD card, when
        // the file is not an image, when it is small enough, when it is a GIF, or when decoding or
        // writing fails. It returns the new path only after writeBitmapToFile succeeds.
        LogApi.d("XSBitmapUtil", "copyImageFileToSendingFolder input path: "
                + imagePath);
        boolean processedImage = false;
        if (!SysApi.FileUtils.isExistSDCard()) {
            LogApi.d("XSBitmapUtil", "copyImageFileToSendingFolder has no SD card");
            return imagePath;
        }

        // 如果是非图片文件则不接收
        if (!FileUtil.isImageFile(imagePath)) {
            return imagePath;
        }

        // The substring keeps the leading separator, matching what getImageSendingFilePath
        // expects. The destination name is worked out before knowing whether it will be used.
        String ret = getImageSendingFilePath(imagePath.substring(imagePath.lastIndexOf(File.separator)));
        boolean needTransferCompress = false;

        // 读取图片的宽度和高度
        BitmapFactory.Options options = decodeBoundsOptions(imagePath);

        // The screen size in pixels feeds both the compression decision and the target-size
        // calculation.
        WindowManager windowManager = activity.getWindowManager();
        Display display = windowManager.getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        display.getMetrics(metrics);

        int screenWidth = metrics.widthPixels;
        int screenHeight = metrics.heightPixels;

        // 判断图片是否需要压缩
        needTransferCompress = isNeedCompress(
                options.outWidth,
                options.outHeight,
                screenWidth,
                screenHeight,
                new File(imagePath).length());

        // A GIF is kept as is even when it exceeds the limits, since re-encoding it as JPEG would
        // lose its animation.
        if (needTransferCompress) {
            // gif文件不需要压缩
            if (isGifFile(imagePath)) {
                return imagePath;
            }
            Bitmap bitmap = compressImageFile(
                    activity,
                    imagePath,
                    options.outWidth,
                    options.outHeight,
                    screenWidth,
                    screenHeight);

            // Writes at JPEG quality 50; writeBitmapToFile recycles the bitmap whether or not the
            // write succeeds.
            if (bitmap != null) {
                LogApi.d("XSBitmapUtil", "compressTransferImage after create thubmil :"
                        + bitmap.getWidth() + "*" + bitmap.getHeight());
                // 压缩
                processedImage = writeBitmapToFile(bitmap, ret, 50);
            }
        }

        if (processedImage) {
            return ret;
        }
        else {
            return imagePath;
        }
    }

    /**
     * 生成预览缩略图并返回其路径，写入失败时返回原路径 <br/>
     */
    public static String getPreviewBitmapPath(Context context, String pathName) {
        // Returns null when decoding, cropping or compressing fails. It returns the original path
        // when only the file write fails, and the thumbnail path on success.
        if (null == pathName) {
            return null;
        }
        String thumbnailPath = null;
        ByteArrayOutputStream arrayOutputStream = null;
        // 首先根据原图创建bitmap
        Bitmap currentSuitableBitmap = decodeSampledBitmap(pathName);
        // Mode 0 selects the aspect-aware box sizes, so long panoramas get the wider 120x57 dp
        // box.
        Bitmap scaleBitmap = scaleAndCropBitmap(context, currentSuitableBitmap, 0);
        if (null == scaleBitmap) {
            return null;
        }
        // 在裁剪过程中，可能会生成一个新的中图，此时需要回收原图
        arrayOutputStream = compressBitmapToSize(scaleBitmap, 7.2f);
        // The thumbnail is compressed to at most about 7.2 KB before it is written.
        if (arrayOutputStream == null) {
            LogApi.e("XSBitmapUtil", "getPreviewBitmapPath -> arrayOutputStream is null");
            return null;
        }
        thumbnailPath = getImageSendingFilePath(pathName.substring(pathName.lastIndexOf(File.separator)));
        boolean result = writeStreamToFile(arrayOutputStream, thumbnailPath);
        // Both bitmaps are recycled only after the bytes are on disk, since the stream already
        // holds everything the write needs.
        if (currentSuitableBitmap != null) {
            currentSuitableBitmap.recycle();
            currentSuitableBitmap = null;
        }
        DatabaseUtil.closeQuietly(arrayOutputStream);
        scaleBitmap.recycle();
        if (result) {
            return thumbnailPath;
        }
        return pathName;
    }

    /**
     * Must be called before applyMask or applyDefaultMask; the context is kept for as long as the
     * class lives.
     */
    public static void init(Context context, int pMaskResId) {
        maskResId = pMaskResId;
        appContext = context;
    }

    /**
     * 判断是否需要压缩 <br/>
     */
    private static boolean isNeedCompress(int picWidth, int picHeight, int screenWidth,
            int screenHeight, long fileLength) {
        // Returns false for three cases. The image fits the screen and is within maxFileBytes. The
        // file is within maxFileBytes and the long side is within maxLongSide. The file is over
        // the limit but the short side is within maxShortSide and the long side within
        // maxLongSide. Everything else returns true. Example on a 1080x1920 screen: 1500x1000 at
        // 200,000 bytes hits the second case and returns false. 3000x200 at 300,000 bytes matches
        // none, because its long side exceeds 2000, and returns true.
        int longSideValue = picWidth > picHeight ? picWidth : picHeight;
        int shortSideValue = picWidth < picHeight ? picWidth : picHeight;
        LogApi.d("XSBitmapUtil", "isNeedCompress, image size: " + picWidth
                + "*" + picHeight + ", fileSize = " + fileLength + ", sys screen:" + screenWidth
                + "*" + screenHeight);

        if (picWidth <= screenWidth && picHeight <= screenHeight && fileLength <= maxFileBytes) {
            return false;
        }

        if (fileLength <= maxFileBytes && longSideValue <= maxLongSide) {
            return false;
        }

        if (fileLength > maxFileBytes && shortSideValue <= maxShortSide
                && longSideValue <= maxLongSide) {
            return false;
        }

        return true;
    }

    /**
     * Returns false without writing if the bitmap is null or already recycled. The bitmap is
     * recycled afterwards even when the write fails, so callers must treat it as consumed.
     */
    private static boolean writeBitmapToFile(Bitmap bitmap, String newPicName, int quality) {
        boolean processFlag = false;

        if (bitmap == null || bitmap.isRecycled()) {
            return processFlag;
        }

        OutputStream outputStream = null;
        try {
            File tempFile =
                    SysApi.FileUtils.createFile(newPicName);
            outputStream = new FileOutputStream(tempFile);
            // The true result is set only after flush and close both succeed, so a partly written
            // file still reports failure.
            bitmap.compress(CompressFormat.JPEG, quality, outputStream);
            outputStream.flush();
            outputStream.close();
            processFlag = true;
            LogApi.i("XSBitmapUtil", "File size = " + tempFile.length() / 1024);
        }
        catch (FileNotFoundException e) {
            LogApi.e("XSBitmapUtil",
                    "writeBitmapToFile FileNotFoundException -> " + e.getMessage());
        }
        catch (IOException e) {
            LogApi.e("XSBitmapUtil", "writeBitmapToFile get IOException: " + e.getMessage());
        }
        finally {
            DatabaseUtil.closeQuietly(outputStream);
        }

        LogApi
                .d("XSBitmapUtil", "compressTransferImage, ret compressed image:" + newPicName);
        if (!bitmap.isRecycled()) {
            bitmap.recycle();
            bitmap = null;
        }

        return processFlag;
    }

    /**
     * Writes the stream's bytes to a file made by SysApi.FileUtils.createFile and closes both
     * streams, the passed-in stream included. Callers should not reuse the stream, and a second
     * close of a ByteArrayOutputStream has no effect.
     */
    public static boolean writeStreamToFile(ByteArrayOutputStream stream, String newPicName) {
        boolean processFlag = false;
        FileOutputStream outputStream = null;
        try {
            File tempFile =
                    SysApi.FileUtils.createFile(newPicName);
            outputStream = new FileOutputStream(tempFile);
            outputStream.write(stream.toByteArray());
            outputStream.flush();
            outputStream.close();
            processFlag = true;
            LogApi.i("XSBitmapUtil", "File size = " + tempFile.length() / 1024);
        }
        catch (FileNotFoundException e) {
            LogApi.e("XSBitmapUtil", "  writeStreamToFile -> FileNotFoundException: "
                    + e.getMessage());
        }
        catch (IOException e) {
            LogApi.e("XSBitmapUtil", "writeBitmapToFile get IOException: " + e.getMessage());
        }
        finally {
            DatabaseUtil.closeQuietly(outputStream);
            DatabaseUtil.closeQuietly(stream);
        }

        LogApi
                .d("XSBitmapUtil", "compressTransferImage, ret compressed image:" + newPicName);
        return processFlag;
    }

    /**
     * Returns {width, height} for compressImageFile. For landscape images the width target is 1280
     * and the height target 720; for portrait or square images it is the reverse.
     */
    private static int[] calculateCompressSize2(int picWidth, int picHeight,
            int screenWidth,
            int screenHeight) {
        int longSideValue = picWidth > picHeight ? picWidth : picHeight;
        int shortSideValue = picWidth < picHeight ? picWidth : picHeight;
        // 缩放的下限
        int longSideTarget = picWidth > picHeight ? 720 : 1280;
        int shortSideTarget = picWidth > picHeight ? 1280 : 720;

        // The short side that results when the long side is clamped to maxLongSide. Example:
        // 4000x200 gives 2000 * 200 / 4000 = 100.
        int scaledValue = (int) (maxLongSide * shortSideValue / longSideValue);
        // 先压最高尺寸
        if (longSideValue > maxLongSide && scaledValue < maxShortSide) {
            // A very long, thin image is clamped by its long side; the example returns {2000,
            // 100}.
            scaledValue = (int) (maxLongSide * shortSideValue / longSideValue);
            if (longSideValue == picHeight) {
                return new int[] {
                        scaledValue, (int) maxLongSide
                };
            }
            return new int[] {
                    (int) maxLongSide, scaledValue
            };
        } else {
            // 短边按上限缩放后，长边的对应值
            int newShortSideValue = (int) (longSideValue * maxShortSide / shortSideValue);
            // Here the value is the long side that results when the short side is scaled up to
            // maxShortSide. Example: 200x1600 gives 1600 * 250 / 200 = 2000. That is within
            // maxLongSide and above the 1280 height target, so {250, 2000} is returned.
            if (newShortSideValue <= maxLongSide) {
                if (longSideValue == picHeight && newShortSideValue > longSideTarget) {
                    if (longSideValue == picHeight) {
                        return new int[] {
                                (int) maxShortSide, newShortSideValue
                        };
                    }
                    return new int[] {
                            newShortSideValue, (int) maxShortSide
                    };

                } else if (longSideValue == picWidth && newShortSideValue > shortSideTarget) {
                    if (longSideValue == picHeight) {
                        return new int[] {
                                (int) maxShortSide, newShortSideValue
                        };
                    }
                    return new int[] {
                            newShortSideValue, (int) maxShortSide
                    };
                }
            }

            // 按下限尺寸等比缩放
            if (picWidth >= shortSideTarget) {
                // Fits the width to its target when the height stays within its own. Example:
                // 3000x4000 gives 4000 * 720 / 3000 = 960, within 1280, so the result is {720,
                // 960}.
                int picHeightValueTmp = picHeight * shortSideTarget / picWidth;
                if (picHeightValueTmp <= longSideTarget) {
                    return new int[] {
                            shortSideTarget, picHeightValueTmp
                    };
                }
            }

            // Otherwise the height is fitted. Example: 4000x3000 fails the width step (960 > 720),
            // so the width becomes 4000 * 720 / 3000 = 960, giving {960, 720}.
            if (picHeight >= longSideTarget) {
                scaledValue = picWidth * longSideTarget / picHeight;
                return new int[] {
                        scaledValue, longSideTarget
                };
            }

            // Images below both targets keep their size. Example: 500x400 returns {500, 400}.
            return new int[] {
                    picWidth, picHeight > shortSideValue ? picHeight : picHeight
            };
        }
    }

    /**
     * Loads the mask drawable via appContext and maskResId, renders it at bm's size, and keeps
     * bm's pixels only where the mask is opaque. Returns a new bitmap and recycles bm on success.
     * Returns bm untouched when the drawable cannot become a bitmap. Returns null when the
     * resource is missing or bitmap creation rejects its arguments.
     */
    public static Bitmap applyMask(Bitmap bm) {
        Bitmap result = null;
        if (bm == null) {
            return result;
        }

        try {
            Resources res = appContext.getResources();
            Drawable drawable = res.getDrawable(maskResId);
            Bitmap mask = drawableToBitmap(drawable, bm);
            if (mask != null) {
                result =
                        Bitmap.createBitmap(bm.getWidth(), bm.getHeight(),
                                bm.getConfig());
                Canvas canvas = new Canvas(result);
                Paint paint = new Paint();

                canvas.drawBitmap(bm, 0, 0, paint);

                // 设置 Xfermode
                paint.setXfermode(new PorterDuffXfermode(Mode.DST_IN));
                // With DST_IN, the already-drawn source image keeps each pixel scaled by the
                // mask's alpha. Transparent mask areas become transparent, and the mask's colours
                // themselves do not appear.
                canvas.drawBitmap(mask, 0, 0, paint);

                // 不再使用xfermode（乱用的话会使得绘制效果出错）
                paint.setXfermode(null);
                canvas.save(Canvas.ALL_SAVE_FLAG);
                canvas.restore();

                bm.recycle();
                return result;
            }
            else {
                return bm;
            }

        }
        catch (NotFoundException e) {
            LogApi.d("XSBitmapUtil", "getMask get NotFoundException: " + e.getMessage());
            result = null;
        }
        catch (IllegalArgumentException e) {
            LogApi.d("XSBitmapUtil",
                    "getMask get IllegalArgumentException: " + e.getMessage());
            result = null;
        }

        return result;
    }

    /**
     * Draws a rounded rectangle with radius pixels on both axes, then draws the bitmap with SRC_IN
     * so only its pixels inside that shape remain and the corners stay transparent. The grey
     * colour only supplies coverage; its RGB never shows. The input bitmap is left unrecycled.
     */
    public static Bitmap getRoundedCornerBitmap(Bitmap bitmap, float pixels) {
        Bitmap output = null;

        try {
            output =
                    Bitmap.createBitmap(bitmap.getWidth(),
                            bitmap.getHeight(),
                            Config.ARGB_8888);
            Canvas canvas = new Canvas(output);

            final int color = 0xff424242;
            final Paint paint = new Paint();
            final Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
            final RectF rectF = new RectF(rect);

            paint.setAntiAlias(true);
            canvas.drawARGB(0, 0, 0, 0);
            paint.setColor(color);
            canvas.drawRoundRect(rectF, pixels, pixels, paint);
            paint.setXfermode(new PorterDuffXfermode(Mode.SRC_IN));
            canvas.drawBitmap(bitmap, rect, rect, paint);
        }
        catch (IllegalArgumentException iae) {
            LogApi.d("XSBitmapUtil",
                    "getRoundedCornerBitmap gets Exception: " + iae.getMessage());
            output = null;
        }

        return output;
    }

    /**
     * 根据屏幕尺寸决定所接收的最大缩略图的尺寸
     *
     * @param pathName    图片路径
     * @param screenWidth 屏幕宽
     * @param screenHeight 屏幕高
     */
    @SuppressWarnings("resource")
    private static Bitmap decodeImageFileAccordingScreenResolution(String pathName,
            int screenWidth, int screenHeight) {
        // 读取图片
        Bitmap bitmap = null;
        FileInputStream is = null;
        try {
            is = new FileInputStream(pathName);
            // The bounds pass decodes by path and returns no pixels. The real decode then reads
            // through the opened stream's file descriptor using the sample size
            // SysApi.BitmapUtils.calculateInSampleSize derives from the screen size. Any failure
            // is logged and null is returned, and the stream is closed in every case.
            int inSampleSize = 0;
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            bitmap = BitmapFactory.decodeFile(pathName, options);

            inSampleSize = SysApi.BitmapUtils.calculateInSampleSize(options, screenWidth, screenHeight);
            options.inSampleSize = inSampleSize;
            options.inJustDecodeBounds = false;
            bitmap = BitmapFactory.decodeFileDescriptor(is.getFD(), null, options);
        }
        catch (FileNotFoundException e) {
            LogApi.e("XSBitmapUtil",
                    "decodeImageFileAccoringScreenResolution FileNotFoundException"
                            + e.getMessage());
        }
        catch (OutOfMemoryError ofm) {
            LogApi.e("XSBitmapUtil",
                    "decodeImageFileAccoringScreenResolution OutOfMemoryError"
                            + ofm.getMessage());
        }
        catch (IOException ioe) {
            LogApi.e("XSBitmapUtil",
                    "decodeImageFileAccoringScreenResolution IOException catch"
                            + ioe.getMessage());
        }
        finally {
            // 关闭流给个保护
            if (is != null) {
                try {
                    is.close();
                }
                catch (IOException e) {
                    LogApi.e("XSBitmapUtil", "resizeImageByScreenPix IOException finally"
                            + e.getMessage());
                }
            }
        }
        return bitmap;
    }

    /**
     * 获取图像的resize的Matrix对象
     */
    private static Matrix getResizeMatrix(int bmpWidth, int bmpHeight, int screenWidth,
            int screenHeight) {
        // Builds a uniform scale that fits the bitmap inside the screen, or returns null when both
        // sides already fit. Whichever side overflows more is pinned to the screen and the other
        // follows the aspect ratio. Example on a 1080x1920 screen: 2160x1440 has ratios 2 and
        // 0.75, so it becomes 1080x720 with a scale of 0.5.
        int targetWidth = screenWidth, targetHeight = screenHeight;
        float ratioWidth = (float) bmpWidth / screenWidth;
        float ratioHeight = (float) bmpHeight / screenHeight;

        LogApi.d("XSBitmapUtil", "getResizeMatrixAccoringScreenResolution ratioWidth = "
                + ratioWidth + " ratioHeight = " + ratioHeight);
        Matrix mtx = null;
        if (ratioWidth <= 1 && ratioHeight <= 1) {
            LogApi.d("XSBitmapUtil",
                    "getResizeMatrixAccoringScreenResolution all <= 1 ,org resizeImage w = "
                            + bmpWidth + " h = " + bmpHeight);
            return mtx;
        }
        else if (ratioWidth <= 1 && ratioHeight > 1) {
            targetWidth = (int) (((float) bmpWidth * screenHeight) / bmpHeight);
            targetHeight = screenHeight;
        }
        else if (ratioWidth > 1 && ratioHeight > 1) {
            if (ratioWidth > ratioHeight) {
                targetHeight = (int) (((float) bmpHeight * screenWidth) / bmpWidth);
                targetWidth = screenWidth;
            }
            else {
                targetWidth = (int) (((float) bmpWidth * screenHeight) / bmpHeight);
                targetHeight = screenHeight;
            }
        }
        else if (ratioWidth > 1 && ratioHeight <= 1) {
            targetHeight = (int) (((float) bmpHeight * screenWidth) / bmpWidth);
            targetWidth = screenWidth;
        }
        LogApi.d("XSBitmapUtil", "getResizeMatrixAccoringScreenResolution targetWidth = "
                + targetWidth + " targetHeight = " + targetHeight);
        mtx = new Matrix();
        mtx.postScale((float) targetWidth / bmpWidth, (float) targetHeight / bmpHeight);
        return mtx;
    }

    /**
     * 取得每次发送图片的路径 <br/>
     *
     * @param fileName 以路径分隔符开头的文件名
     */
    public static String getImageSendingFilePath(String fileName) {
        String imagePath =
                SysApi.DEFAULT_FILE_STORED_LOCATION + File.separator
                        + "Thumbnail" + fileName;
        // The path is the default storage location plus a Thumbnail directory, because fileName
        // starts with a separator. The candidate goes through
        // SysApi.FileUtils.existThenRenameFile, and whatever name that returns is used.
        String result = SysApi.FileUtils.existThenRenameFile(imagePath);
        LogApi.d("XSBitmapUtil", "getImageSendingFilePath newPath = " + imagePath
                + " newName = " + result);
        return result;
    }

    /**
     * 根据图片的exif信息，获取旋转角度. <br/>
     */
    public static int getOrientationRotate(String imagePath) {
        // Only the three pure rotation tags map to 90, 180 or 270. Normal, mirrored and unknown
        // orientations give 0, as do a null path and an unreadable file.
        int rotate = 0;
        if (imagePath != null) {
            try {
                ExifInterface exif = new ExifInterface(imagePath);
                int orientation =
                        exif.getAttributeInt(ExifInterface.TAG_ORIENTATION,
                                ExifInterface.ORIENTATION_NORMAL);
                switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    rotate = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    rotate = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    rotate = 270;
                    break;
                default:
                    break;
                }
            }
            catch (IOException ioe) {
                LogApi.d("XSBitmapUtil", "getOrientationRotate gets IOException: "
                        + ioe.getMessage());
            }
        }
        return rotate;
    }

    public static boolean isGifFile(String fileName) {
        // Compares the text after the last dot, ignoring case, so "a/B.GIF" matches. A name
        // without a dot compares the whole string.
        return fileName.substring(fileName.lastIndexOf(".") + 1).equalsIgnoreCase(EXT_GIF);
    }

    /**
     * 将base64编码字符串转成Bitmap
     *
     * @param encStr base64编码字符串
     * @return base64编码字符串解码后的Bitmap
     */
    public static Bitmap stringToBitmap(String encStr) {
        // Null or empty input returns null. Invalid Base64 is caught and also gives null, and
        // bytes that are not a decodable image give whatever BitmapFactory.decodeByteArray returns
        // for them.
        Bitmap bitmap = null;
        if (!TextUtils.isEmpty(encStr)) {
            try {
                byte[] arrayBitmap = Base64.decode(encStr, Base64.DEFAULT);
                bitmap = BitmapFactory.decodeByteArray(arrayBitmap, 0, arrayBitmap.length);
            }
            catch (IllegalArgumentException iae) {
                LogApi.e("XSBitmapUtil", "stringToBitmap -> " + iae.getMessage());
            }
        }

        return bitmap;
    }

    /**
     * 获取图片的Bound选项 <br/>
     */
    private static Options decodeBoundsOptions(String imagePath) {
        // Only outWidth, outHeight and the MIME type are filled in; no pixel memory is allocated,
        // so this is cheap even for very large images.
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // 读取图片的宽度和高度
        BitmapFactory.decodeFile(imagePath, options);
        return options;
    }

}
