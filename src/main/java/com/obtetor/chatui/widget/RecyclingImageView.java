package com.obtetor.chatui.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.obtetor.chatui.video.util.RecyclableDrawable;

public class RecyclingImageView extends ImageView {
    public RecyclingImageView(Context context) {
        super(context);
    }

    public RecyclingImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    /**
     * Null and drawables of any other type are ignored, since instanceof fails for them. Layers
     * are walked recursively, so nested LayerDrawables are reached too.
     */
    private static void setRecycledRecursive(final Drawable drawable, final boolean recycled) {
        if (drawable instanceof RecyclableDrawable) {
            ((RecyclableDrawable) drawable).setRecycled(recycled);
        } else if (drawable instanceof LayerDrawable) {
            // this drawable may hold recyclable drawables inside
            LayerDrawable layerDrawable = (LayerDrawable) drawable;

            // recursively set recycled for every layer's drawable
            for (int i = 0, layersCount = layerDrawable.getNumberOfLayers(); i < layersCount; i++) {
                Drawable nextDrawable = layerDrawable.getDrawable(i);
                setRecycledRecursive(nextDrawable, recycled);
            }
        }
    }


    /**
     * Release the current drawable when detached from the window.
     */
    @Override
    protected void onDetachedFromWindow() {
        // Clearing through the overridden setImageDrawable, before the superclass detach, sends
        // the outgoing drawable through setRecycledRecursive as well.
        setImageDrawable(null);
        super.onDetachedFromWindow();
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        // Read before super.setImageDrawable replaces it, because afterwards getDrawable returns
        // the new one.
        final Drawable previousDrawable = getDrawable();
        super.setImageDrawable(drawable);
        // set this drawable recycled, may set recycled for drawable's inner bitmap
        setRecycledRecursive(drawable, true);
        // set previous drawable unrecycled, may set unrecycled for previous drawable's inner bitmap
        setRecycledRecursive(previousDrawable, false);
    }
}
