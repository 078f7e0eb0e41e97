package com.obtetor.chatui.video.util;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

/**
 * A bitmap drawable that counts the image views showing it and frees its bitmap when the last
 * one lets it go.
 */
public class RecyclableDrawable extends BitmapDrawable {

    private int displayCount = 0;

    /**
     * RecyclingImageView passes true when it starts showing the drawable and false when it lets
     * it go.
     */
    public synchronized void setRecycled(boolean recycled) {
        displayCount += recycled ? 1 : -1;
        Bitmap bitmap = getBitmap();
        if (displayCount <= 0 && bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
    }
}
