/*
 * Opens a group chat when a child row of GroupFragment's expandable list is tapped. It sends
 * chatType 2 and the tapped user's title as groupId to ChatActivity.
 */
package com.obtetor.chatui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;

import com.obtetor.chatui.domain.User;

import java.util.ArrayList;
import java.util.List;

// 点击进入群聊天
class GroupChildClickListener implements ExpandableListView.OnChildClickListener {
	final GroupFragment owner;

	GroupChildClickListener(GroupFragment owner) {
		this.owner = owner;
	}

	@Override
	public boolean onChildClick(ExpandableListView arg0, View arg1,
			int groupPosition, int childPosition, long arg4) {
		// Group positions map to keys by copying the categories keys in iteration order, so the
		// list's groups must follow that same keySet order.
		List<String> keyList = new ArrayList<String>();
		for (String key : owner.categories.keySet()) {
			keyList.add(key);
		}
		User stu = owner.categories.get(keyList.get(groupPosition)).get(
				childPosition);
		// 环信群聊id
		Intent intent = new Intent(owner.getActivity(),
				ChatActivity.class);
		// it is group chat
		intent.putExtra("chatType", 2);
		intent.putExtra("groupId", stu.getTitle());
		owner.startActivityForResult(intent, 0);
		return false;
	}

}
