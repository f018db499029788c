/*
 * Decodes images into bitmaps scaled down toward a requested size, and writes bitmaps as JPEG
 * files into the cache folder. decodeStream buffers a whole InputStream into a byte array and
 * passes it to decodeSampledBitmap. That method reads the image bounds first, asks
 * calculateInSampleSize for an integer reduction factor, then decodes again at that factor.
 * saveBitmapWithName gets its folder from CacheDirs.
 */
package cn.com.milalix.prpen.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import io.teldalio.common.utils.IOUtils;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.channels.Channels;
import java.nio.channels.ReadableByteChannel;

public class BitmapUtil {
    /**
     * Returns 1 if either requested size is 0 or the image already fits. Otherwise each ratio is
     * rounded and the smaller one wins. For a 4000x3000 image and 1000x1000, the ratios are 4 and
     * 3, so the result is 3. BitmapFactory rounds values that are not powers of two down, so 3
     * acts as 2.
     */
    public static final int calculateInSampleSize(
            BitmapFactory.Options options, int requiredWidth, int requiredHeight) {
        int inSampleSize = 1;
        final int height = options.outHeight;
        final int width = options.outWidth;
        if (requiredWidth == 0 || requiredHeight == 0) {
            return inSampleSize;
        }
        if (height > requiredHeight || width > requiredWidth) {
            // Calculate ratios of height and width to requested height and width
            final int heightRatio = Math.round((float) height / (float) requiredHeight);
            final int widthRatio = Math.round((float) width / (float) requiredWidth);
            // Choose the smallest ratio as inSampleSize value, this will guarantee
            // a final image with both dimensions larger than or equal to the
            // requested height and width.
            inSampleSize = heightRatio < widthRatio ? heightRatio : widthRatio;
        }
        return inSampleSize;
    }

    /**
     * Copies the whole stream into memory, then decodes it down-sampled to the given size.
     *
     * @return the decoded bitmap, or null on failure
     */
    public static final Bitmap decodeStream(InputStream inputStream, int maxWidth, int maxHeight) {
        Bitmap bitmap = null;
        try {
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            ReadableByteChannel source = Channels.newChannel(inputStream);
            // Reads through a 1 KB buffer. flip exposes the bytes just filled, the inner loop
            // copies them one at a time, and clear readies the buffer for the next read.
            ByteBuffer byteBuffer = ByteBuffer.allocate(1024);
            while (source.read(byteBuffer) != -1) {
                byteBuffer.flip();
                while (byteBuffer.hasRemaining()) {
                    byteArrayOutputStream.write(byteBuffer.get());
                }
                byteBuffer.clear();
            }
            // The whole stream is kept in memory because decoding runs twice over the same bytes,
            // which a plain InputStream cannot replay.
            bitmap = decodeSampledBitmap(byteArrayOutputStream.toByteArray(), maxWidth, maxHeight);
            inputStream.close();
            source.close();
            byteArrayOutputStream.close();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Runs on every path, so the stream is closed even when reading or decoding throws.
            IOUtils.closeQuietly(inputStream);
        }
        return bitmap;
    }

    public static final Bitmap decodeSampledBitmap(byte[] array, int maxWidth, int maxHeight) {
        // First decode with inJustDecodeBounds=true to check dimensions
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // With inJustDecodeBounds set, this pass only fills outWidth and outHeight and returns no
        // bitmap. A null array throws here at array.length; decodeStream catches that, direct
        // callers do not.
        BitmapFactory.decodeByteArray(array, 0, array.length, options);

        // Calculate inSampleSize
        options.inSampleSize = calculateInSampleSize(options, maxWidth, maxHeight);

        // Decode bitmap with inSampleSize set
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeByteArray(array, 0, array.length, options);
    }

    public static File saveBitmap(Context context, Bitmap bitmap) {
        // Always uses the same name, so each call overwrites the file written by the previous one.
        return saveBitmapWithName(context, bitmap, "temp");
    }

    public static File saveBitmapWithName(Context context, Bitmap bitmap, String filename) {
        // A null context yields null. On a write failure the file is deleted, but its File object
        // is still returned.
        if (context == null) {
            return null;
        }
        File file = new File(CacheDirs.getCacheDirectory(context), filename);
        BufferedOutputStream bos = null;
        try {
            bos = new BufferedOutputStream(new FileOutputStream(file));
            // Quality 100 is the highest JPEG setting.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
            bos.flush();
            // Closing inside try makes write errors surface as IOException. closeQuietly in
            // finally covers the paths that throw before this line.
            bos.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            file.delete();
        } catch (IOException e) {
            e.printStackTrace();
            file.delete();
        } finally {
            IOUtils.closeQuietly(bos);
        }
        return file;
    }
}
