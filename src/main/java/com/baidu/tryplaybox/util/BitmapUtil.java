/*
 * Encodes a Bitmap as PNG bytes in memory and can free the bitmap once encoding is done.
 */
package com.baidu.tryplaybox.util;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

/**
 * Bitmap to bytes (share thumbnails).
 */
public class BitmapUtil {

    /** PNG bytes of the bitmap; the bitmap is recycled afterwards when recycle is true. */
    public static byte[] bmpToByteArray(Bitmap bmp, boolean recycle) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value 100 has no effect on the output.
        bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
        if (recycle) {
            bmp.recycle();
        }
        return out.toByteArray();
    }
}
