/*
 * Caches the avatar and name views of one member row in GroupedUserAdapter, kept as the row view's
 * tag.
 */
package com.obtetor.chatui.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class ChildViewHolder2 {
    final GroupedUserAdapter owner;

    ImageView icon;
		TextView nameView;

        ChildViewHolder2(GroupedUserAdapter owner) {
            this.owner = owner;
        }
	}
