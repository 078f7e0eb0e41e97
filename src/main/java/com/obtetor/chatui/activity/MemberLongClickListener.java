package com.obtetor.chatui.activity;

import android.view.View;

import com.easemob.chat.EMChatManager;

class MemberLongClickListener implements View.OnLongClickListener {
	final String label;
	final GroupMembersAdapter adapter;

	MemberLongClickListener(GroupMembersAdapter parent, String username) {
		this.adapter = parent;
		this.label = username;
	}

	@Override
	public boolean onLongClick(View v) {
		boolean handled;
		// Consumes the long press only when label, the member's user id, is the current user's. The
		// owner's long press puts the member on the group's blacklist.
		if (EMChatManager.getInstance().getCurrentUser().equals(label)) {
			handled = true;
		} else {
			if (adapter.activity.group.getOwner().equals(
					EMChatManager.getInstance().getCurrentUser())) {
				new BlockButtonClickListener(adapter.activity, label).onClick(v);
			}
			handled = false;
		}
		return handled;
	}

}
