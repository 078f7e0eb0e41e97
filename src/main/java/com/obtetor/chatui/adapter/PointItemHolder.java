/*
 * Keeps a point row's container and label so PointListAdapter can reuse them without new lookups.
 */
package com.obtetor.chatui.adapter;

import android.widget.RelativeLayout;
import android.widget.TextView;

class PointItemHolder {
	RelativeLayout container;
	TextView text;
}
