/*
 * Runs on the UI thread and records that the other user agreed to a friend request. It stores an
 * InviteMessage with status BEAGREED through the activity's addInviteMessage. The From field is
 * the username passed to onContactAgreed; the other fields are filled from the fetched User.
 */
package com.obtetor.chatui.activity;

import com.obtetor.chatui.domain.InviteMessage;
import com.obtetor.chatui.domain.User;
import com.obtetor.chatui.utils.LogUtils;

class AcceptedInviteRunnable implements Runnable {
    /**
     * 被同意之后
     */

    private AcceptUserCallback parent;
    private User user;

    public AcceptedInviteRunnable(AcceptUserCallback parent,User user){
        this.parent = parent;
        this.user=user;
    }
    @Override
    public void run() {
        // 使用本地InviteMessage保存同意消息
        InviteMessage msg = new InviteMessage();
        msg.setFrom(parent.parent.username);
        msg.setAvatar(user.getUsername());//收件人Id
        msg.setNickname(user.getAvatar());
        msg.setReason(user.getNick());//收件人Nick
        msg.setGroupNote(user.getNick());
        LogUtils.logDebug(MainActivity.TAG, user.getNick() + "同意了你的好友请求");
        // BEAGREED marks the entry as an agreement rather than a pending request.
        msg.setStatus(InviteMessage.InviteMesageStatus.BEAGREED);
        parent.parent.listener.activity.addInviteMessage(msg);
    }
}
