/*
 * Holds the views of one TreeAdapter row together with that adapter, so a reused row can be
 * rebound without new lookups.
 */
package com.obtetor.chatui.adapter;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class PointViewHolder {
	ImageView avatar;
	CheckBox checkBox;
	LinearLayout container;
	ImageView icon;
	TextView nameText;
	final TreeAdapter adapter;

	public PointViewHolder(TreeAdapter treeAdapter) {
		adapter = treeAdapter;
	}
}
