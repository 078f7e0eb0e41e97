/*
 * Caches the title, arrow and member-count views of one group row in GroupedUserAdapter, kept as
 * the row view's tag.
 */
package com.obtetor.chatui.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class GroupViewHolder2 {
    final GroupedUserAdapter owner;

    TextView titleView;
		ImageView arrowView;
		TextView countView;

        GroupViewHolder2(GroupedUserAdapter owner) {
            this.owner = owner;
        }
}
