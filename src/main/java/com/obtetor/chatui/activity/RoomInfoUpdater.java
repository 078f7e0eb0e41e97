/*
 * Fills the room details screen with the fetched room. The title shows the name and member count,
 * for example "Team(12人)"; the loading view is hidden and the member grid redraws.
 */
package com.obtetor.chatui.activity;

import android.view.View;
import android.widget.TextView;

import com.obtetor.chatui.R;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMChatRoom;

class RoomInfoUpdater implements Runnable {
	final RoomFetchTask parentTask;
	final EMChatRoom room;
	
	RoomInfoUpdater(RoomFetchTask roomFetchTask, EMChatRoom room) {
		parentTask = roomFetchTask;
		this.room = room;
    }

	@Override
	public void run() {
		((TextView) parentTask.activity.findViewById(R.id.group_name)).setText(room.getName() + "(" + room.getAffiliationsCount() + "人)");
		parentTask.activity.loadingView.setVisibility(View.INVISIBLE);
		parentTask.activity.memberAdapter.notifyDataSetChanged();
		// Both branches hide the add and remove buttons, so they stay hidden whether or not the
		// current user owns the room.
		if (EMChatManager.getInstance().getCurrentUser().equals(room.getOwner())) {
			parentTask.activity.addMemberButton.setVisibility(View.GONE);
			parentTask.activity.removeMemberButton.setVisibility(View.GONE);
		} else {
			parentTask.activity.addMemberButton.setVisibility(View.GONE);
			parentTask.activity.removeMemberButton.setVisibility(View.GONE);
		}
	}
}
