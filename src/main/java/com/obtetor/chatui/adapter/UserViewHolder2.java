/*
 * Caches the name and avatar views of one UserAdapter row, stored as the row's tag.
 */
package com.obtetor.chatui.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class UserViewHolder2 {
	public TextView nameView;
	public ImageView avatar;

}
