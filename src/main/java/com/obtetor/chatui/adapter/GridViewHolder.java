/*
 * Caches a grid cell's ImageView so recycled cells skip findViewById.
 */
package com.obtetor.chatui.adapter;

import android.widget.ImageView;

public class GridViewHolder {
    final ImageGridAdapter adapter;
    public ImageView image;

    public GridViewHolder(ImageGridAdapter adapter) {
        this.adapter = adapter;
    }
}
