/*
 * Caches the views of one group row of GroupExpandableAdapter. getGroupView fills it on inflate
 * and reads it back from the view tag.
 */
package com.obtetor.chatui.adapter;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

class GroupViewHolder {
	private final GroupExpandableAdapter adapter;
    RelativeLayout rowLayout;
	CheckBox checkBox;
	TextView nameText;
	TextView countText;
	ImageView arrowIcon;
	GroupViewHolder(GroupExpandableAdapter adapter){
		this.adapter=adapter;
	}
}
