/*
 * Caches one member row's avatar, name and check views so that recycled rows skip repeated view
 * lookups.
 */
package com.obtetor.chatui.activity;

import android.widget.ImageView;
import android.widget.TextView;

// 群成员adapter里的viewHolder
class MemberViewHolder {
    final ChatRoomDetailsActivity activity;
    ImageView avatar;
    TextView nameView;
    ImageView checkBox;

    MemberViewHolder(ChatRoomDetailsActivity activity){
        this.activity = activity;
    }
}
