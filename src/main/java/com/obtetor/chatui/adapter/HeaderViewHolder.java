/*
 * Holds the row_contact views that HeaderArrayAdapter looks up once per item row.
 */
package com.obtetor.chatui.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class HeaderViewHolder {
	ImageView icon;
	TextView title;
	TextView content;
	TextView headerView;
	TextView extraView;

}
