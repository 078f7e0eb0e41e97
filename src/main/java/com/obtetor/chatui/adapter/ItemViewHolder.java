/*
 * Holds the avatar, status icon, title and container views of one RecyclerView item. They are
 * looked up once in the constructor, so binding code can set them without repeating findViewById.
 */
package com.obtetor.chatui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obtetor.chatui.R;

class ItemViewHolder extends RecyclerView.ViewHolder {


    public ImageView avatar;
    public TextView titleView;
    public ImageView statusIcon;
    public RelativeLayout container;

    public ItemViewHolder(AssessAdapter owner, View view) {
        super(view);

        // Each lookup gives null if the item layout lacks that id.
        avatar = (ImageView) view.findViewById(R.id.iv_avatar);
        statusIcon = (ImageView) view.findViewById(R.id.status_icon);
        titleView = (TextView) view.findViewById(R.id.tv_title);
        container = (RelativeLayout) view.findViewById(R.id.container);
    }
}
