package com.obtetor.chatui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.obtetor.chatui.domain.PostItem;

class GroupsItemClickListener implements AdapterView.OnItemClickListener {
	final GroupsActivity activity;

	GroupsItemClickListener(GroupsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView adapter, View view, int position, long id) {
		// Row 0 is the new-group entry, so adapter items are offset by one. List position 3 maps
		// to adapter item 2.
		if (position == 0) {
			// Request code 1 marks the new-group result, and chats use 0.
			activity.startActivityForResult(new Intent(activity, NewGroupActivity.class), 1);
		}
		else {
			Intent intent = new Intent(activity, ChatActivity.class);
			intent.putExtra("chatType", 2);
			// The item's heading is passed as the group id.
			intent.putExtra("groupId", ((PostItem) activity.adapter.getItem(position - 1)).getHeading());
			activity.startActivityForResult(intent, 0);
		}
	}
}
