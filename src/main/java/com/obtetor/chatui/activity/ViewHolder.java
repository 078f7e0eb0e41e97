/*
 * Caches a member cell's avatar, name, teacher badge and selection icon views, so
 * GroupMembersAdapter looks them up once per inflated cell.
 */
package com.obtetor.chatui.activity;

import android.widget.ImageView;
import android.widget.TextView;

class ViewHolder {
	final GroupDetailsActivity activity;
	ImageView avatar;
	TextView nameText;
	ImageView teacherIcon;
	ImageView selectedIcon;

	ViewHolder(GroupDetailsActivity parent) {
		this.activity = parent;
	}
}
