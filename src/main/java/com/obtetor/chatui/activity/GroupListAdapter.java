/*
 * Array adapter that renders each EMGroupInfo as a row_group row showing the group name. It is
 * backed by PublicGroupsActivity's groups list, so appending to that list and calling
 * notifyDataSetChanged shows newly loaded pages.
 */
package com.obtetor.chatui.activity;

import com.obtetor.chatui.R;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.easemob.chat.EMGroupInfo;

import java.util.List;

/**
 * 公共群的群列表adapter
 */
class GroupListAdapter extends ArrayAdapter {
    private LayoutInflater inflater;
    final PublicGroupsActivity activity;

    public GroupListAdapter(PublicGroupsActivity activity, Context context, int i, List objects) {
        super(context, i, objects);
        this.activity = activity;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        View itemView = view;
        // Recycled rows are reused, and only missing ones are inflated, without attaching them to
        // a parent.
        if(itemView == null) {
            itemView = inflater.inflate(R.layout.row_group, null);
        }
        ((TextView)itemView.findViewById(R.id.name)).setText(((EMGroupInfo) getItem(i)).getGroupName());
        return itemView;
    }
}
