/*
 * Stores a REFUSED invite message for the user who declined, through the activity's
 * addInviteMessage. From is the username passed to onContactRefused, and both the reason and the
 * group note hold the fetched nick.
 */
package com.obtetor.chatui.activity;

import com.obtetor.chatui.domain.InviteMessage;
import com.obtetor.chatui.domain.User;

class RefusedInviteRunnable implements Runnable {
    /**
     * 被拒绝后
     */
    private RefuseUserCallback parent;
    private User user;
    public RefusedInviteRunnable(RefuseUserCallback parent, User user){
        this.parent=parent;
        this.user=user;
    }
    @Override
    public void run() {
        InviteMessage msg = new InviteMessage();
        msg.setFrom(parent.parent.username);
        msg.setReason(user.getNick());

        msg.setGroupNote(user.getNick());
        msg.setStatus(InviteMessage.InviteMesageStatus.REFUSED);
        parent.parent.listener.activity.addInviteMessage(msg);
    }
}
