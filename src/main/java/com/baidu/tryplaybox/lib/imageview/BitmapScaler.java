/*
 * Resizes a bitmap to a requested width and height, where 0 or Integer.MAX_VALUE on one side means
 * that side follows the other at the same aspect ratio. With both sides positive it stretches to
 * exactly that size. When neither side is positive, or either is negative, it returns the source
 * itself. A failed resize returns null.
 */
package com.baidu.tryplaybox.lib.imageview;

import android.graphics.Bitmap;
import android.graphics.Matrix;

public class BitmapScaler {

    public static Bitmap scale(Bitmap source, int width, int height) {
        if (width == Integer.MAX_VALUE) {
            width = 0;
        }
        if (height == Integer.MAX_VALUE) {
            height = 0;
        }
        Bitmap scaledBitmap = null;
        // 宽高中只有一个为0时，按另一边等比缩放
        if (width == 0 && height > 0 || width > 0 && height == 0) {
            final int bitmapWidth = source.getWidth();
            final int bitmapHeight = source.getHeight();
            final float scale;
            if (width > 0) {
                scale = (float) width / (float) bitmapWidth;
            } else {
                scale = (float) height / (float) bitmapHeight;
            }

            final Matrix matrix = new Matrix();
            matrix.postScale(scale, scale);
            try {
                scaledBitmap = Bitmap.createBitmap(source, 0, 0, bitmapWidth, bitmapHeight, matrix, true);
            } catch (Throwable e) {
                e.printStackTrace();
                scaledBitmap = null;
                System.gc();
            }
        } else if (width > 0 && height > 0) {
            final int bitmapWidth = source.getWidth();
            final int bitmapHeight = source.getHeight();
            // The two scales are independent: a 200x100 source asked for 400x300 gets scales 2 and
            // 3, which changes its proportions.
            final float scaleWidth = (float) width / (float) bitmapWidth;
            final float scaleHeight = (float) height / (float) bitmapHeight;
            Matrix matrix = new Matrix();
            matrix.postScale(scaleWidth, scaleHeight);
            try {
                scaledBitmap = Bitmap.createBitmap(source, 0, 0, bitmapWidth, bitmapHeight, matrix, true);
            } catch (Throwable e) {
                e.printStackTrace();
                scaledBitmap = null;
                System.gc();
            }
        } else {
            scaledBitmap = source;
        }
        return scaledBitmap;
    }

}
