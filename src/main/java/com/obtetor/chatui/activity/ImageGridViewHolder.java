/*
 * Holds the four child views of one grid cell. ImageGridAdapter stores it as the cell's tag so
 * recycled cells skip findViewById.
 */
package com.obtetor.chatui.activity;

import android.widget.ImageView;
import android.widget.TextView;

import com.obtetor.chatui.widget.RecyclingImageView;

class ImageGridViewHolder {
	final ImageGridAdapter adapter;
	RecyclingImageView image;
	TextView timeText;
	TextView sizeText;
	ImageView checkMark;

	ImageGridViewHolder(ImageGridAdapter adapter) {
		this.adapter = adapter;
	}
}
