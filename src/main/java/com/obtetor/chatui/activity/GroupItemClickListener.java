/*
 * Opens GroupSimpleDetailActivity for the tapped public group, passing the adapter's item at that
 * position as the groupinfo extra.
 */
package com.obtetor.chatui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import java.io.Serializable;

/**
 * 群列表列表项点击事件
 */
class GroupItemClickListener implements AdapterView.OnItemClickListener {
    final PublicGroupsActivity activity;

    GroupItemClickListener(PublicGroupsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView adapterView, View view, int position, long id) {
        // The item is cast to Serializable, so an item that does not implement it makes the tap
        // throw ClassCastException.
        activity.startActivity(new Intent(activity, GroupSimpleDetailActivity.class).putExtra("groupinfo", (Serializable)activity.adapter.getItem(position)));
    }
}
