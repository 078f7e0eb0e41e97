/*
 * Caches the views of one child row of GroupExpandableAdapter. getChildView fills it on inflate
 * and reads it back from the view tag.
 */
package com.obtetor.chatui.adapter;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

class ChildViewHolder {
	private final GroupExpandableAdapter adapter;
    RelativeLayout rowLayout;
	CheckBox checkBox;
	TextView nameText;
	TextView subText;
	ImageView arrowIcon;
	ChildViewHolder(GroupExpandableAdapter adapter){
		this.adapter=adapter;
	}
}
