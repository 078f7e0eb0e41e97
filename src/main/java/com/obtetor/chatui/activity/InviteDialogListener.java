/*
 * Handles the buttons of the delete-friend-request sheet. The title button deletes the request at
 * the stored position and shows a toast. Any other button only dismisses the sheet.
 */
package com.obtetor.chatui.activity;

import android.view.View;

import com.obtetor.chatui.R;
import com.obtetor.chatui.domain.InviteMessage;
import com.obtetor.chatui.utils.ToastUtils;
import com.obtetor.chatui.widget.ButtonClickListener;

class InviteDialogListener implements ButtonClickListener {
    final FriendRequestLongClickListener outer;
    final int position;

    InviteDialogListener(FriendRequestLongClickListener outer, int pos) {
        this.outer = outer;
        this.position = pos;
    }

    @Override
    public void onClick(View v) {
        // 删除被邀请信息
        if (v.getId() == R.id.btn_title) {
            InviteMessage msg = (InviteMessage) outer.activity.adapter.getItem(position);
            String user = msg.getFrom();
            String groupname = msg.getGroupNote();
            // The stored invite is removed by the sender's username before the row is removed from
            // the adapter.
            outer.activity.inviteDao.removeInviteMessage(user);
            outer.activity.adapter.remove(msg);
            outer.activity.widget.dismiss();
            ToastUtils.showShortToast(outer.activity,
                    groupname.toString() + outer.activity.getString(R.string.delete_friend_request_ok));
        } else {
            outer.activity.widget.dismiss();
        }
    }
}
