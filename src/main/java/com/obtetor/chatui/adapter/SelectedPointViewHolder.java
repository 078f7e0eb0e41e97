/*
 * Caches the avatar, delete icon and name views of one SelectedPointAdapter row; the holder is
 * kept in the row's view tag.
 */
package com.obtetor.chatui.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class SelectedPointViewHolder {
	private final SelectedPointAdapter adapter;
	public ImageView avatarView;
	public ImageView deleteView;
	public TextView nameView;
	SelectedPointViewHolder(SelectedPointAdapter adapter){
		this.adapter=adapter;
	}
}
