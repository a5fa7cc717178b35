/*
 * Makes a reduced JPEG copy of an image in two decoding passes. The first pass reads only the
 * bounds; the second decodes with a power-of-two sample size. A final exact scale then brings the
 * result within the limits. The decode helper opens and closes its own stream for each pass.
 */
package com.baidu.tryplaybox.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Scaled-down JPEG copies of picked or captured images, for upload.
 */
public class ImageCompressUtil {

    /**
     * Decodes the image at source (file or content Uri), scales it to fit maxWidth x maxHeight
     * keeping its aspect ratio, and writes it as a JPEG of the given quality into the temp dir.
     * Returns the file Uri of the copy, or null when the image cannot be read or written.
     */
    public static Uri compress(Context context, Uri source, int maxWidth, int maxHeight, int quality) {
        try {
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            decode(context, source, bounds);
            // Non-image data, or a stream that cannot be opened, leaves the bounds at zero or
            // negative.
            if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
                return null;
            }
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = 1;
            // Doubles the sample size while one more halving would still reach a limit. Example:
            // 3000x2000 with limits of 1000x1000 stops at 2 and decodes to about 1500x1000.
            while (bounds.outWidth / (options.inSampleSize * 2) >= maxWidth
                    || bounds.outHeight / (options.inSampleSize * 2) >= maxHeight) {
                options.inSampleSize *= 2;
            }
            Bitmap bitmap = decode(context, source, options);
            if (bitmap == null) {
                return null;
            }
            // Continuing that example, min(1000/1500, 1000/1000) = 0.667, which scales the image
            // to 1000x667; a bitmap already within the limits gets a scale of 1 and is kept as it
            // is.
            float scale = Math.min(1f, Math.min(maxWidth / (float) bitmap.getWidth(),
                    maxHeight / (float) bitmap.getHeight()));
            if (scale < 1f) {
                Bitmap scaled = Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
                        Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
                // createScaledBitmap can return the same bitmap, which must then not be recycled.
                if (scaled != bitmap) {
                    bitmap.recycle();
                    bitmap = scaled;
                }
            }
            File file = File.createTempFile("img_" + System.currentTimeMillis(), ".jpg",
                    StorageUtil.getTempDir(context));
            FileOutputStream out = new FileOutputStream(file);
            try {
                bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
            } finally {
                // The stream and the bitmap are released even if compress throws.
                out.close();
                bitmap.recycle();
            }
            return Uri.fromFile(file);
        } catch (IOException e) {
            return null;
        } catch (SecurityException e) {
            // A content Uri without read permission throws SecurityException here, which is
            // reported as null.
            return null;
        }
    }

    private static Bitmap decode(Context context, Uri source, BitmapFactory.Options options) throws IOException {
        InputStream in = context.getContentResolver().openInputStream(source);
        if (in == null) {
            return null;
        }
        try {
            return BitmapFactory.decodeStream(in, null, options);
        } finally {
            in.close();
        }
    }
}
