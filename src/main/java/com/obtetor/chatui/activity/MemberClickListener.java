/*
 * Handles a tap on a member cell. Outside edit mode it opens UserInfoActivity for that member. In
 * edit mode it refuses to remove the current user, requires a network connection, then shows a
 * LoadingDialog2 and starts RemoveMemberRunnable2 on a new thread. The runnables and callbacks of
 * the removal chain reach back to this listener's fields through their parent references.
 */
package com.obtetor.chatui.activity;

import com.obtetor.chatui.R;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.obtetor.chatui.domain.CardItem;
import com.easemob.chat.EMChatManager;
import com.easemob.util.EMLog;
import com.easemob.util.NetUtils;

class MemberClickListener implements View.OnClickListener {
	final String removeTitle;
	final String alertMessage;
	final GroupMembersAdapter adapter;
	final CardItem member;
	/**
	 * Prefix of the failure toasts shown by the removal chain; a server label or exception message
	 * may be appended to it.
	 */
	final String removeHint;
	final String userId;
	/**
	 * Holds the member's remark text passed by the adapter and is only written to logs.
	 */
	final String groupId;

	MemberClickListener(GroupMembersAdapter parent, String uid,
			String st15, String muserRemark, CardItem user, String st16,
			String deletingData) {
		adapter = parent;
		userId = uid;
		alertMessage = st15;
		groupId = muserRemark;
		member = user;
		removeTitle = st16;
		removeHint = deletingData;
	}

	protected void removeMember(String userId) {
		com.obtetor.chatui.widget.view.LoadingDialog2 progressDialog = new com.obtetor.chatui.widget.view.LoadingDialog2(
				adapter.activity);
		progressDialog.setMessage(removeTitle);
		// The dialog cannot be cancelled, so it stays up until a removal runnable dismisses it.
		progressDialog.setCancelable(false);
		progressDialog.show();
		new Thread(new RemoveMemberRunnable2(this, progressDialog)).start();
	}

	@Override
	public void onClick(View arg0) {
		if (adapter.inEditMode) { // 删除操作
			if (EMChatManager.getInstance().getCurrentUser().equals(userId)) { // 不能删除自己
				adapter.activity.startActivity(new Intent(adapter.activity,
						AlertDialog.class).putExtra("msg", alertMessage));
			} else { // 删除别人
				if (!NetUtils.hasNetwork(adapter.activity
						.getApplicationContext())) {
					Toast.makeText(
							adapter.activity.getApplicationContext(),
							adapter.activity
									.getString(R.string.member_remove_no_network),
							0).show();
					return;
				}
				EMLog.d("group", "remove user from group:" + groupId);
				removeMember(userId);
			}
		} else {
			// 正常情况下点击user，进入用户详情
			Intent toMain = new Intent(adapter.activity, UserInfoActivity.class);
			toMain.putExtra("username", member.getSummary());
			toMain.putExtra("userId", userId);
			Log.v(GroupDetailsActivity.TAG, "gx-id:" + groupId + ":id:" + userId
					+ ":NickName:" + member.getRemark() + "UserName:"
					+ member.getSummary());
			adapter.activity.startActivity(toMain);
		}
	}

}
