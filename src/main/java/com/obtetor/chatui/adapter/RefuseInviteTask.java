/*
 * Does the background work behind a refuse; InviteMessageAdapter.refuseInvite starts it on a new
 * thread. It calls the chat SDK to refuse a friend invitation or decline a group application. It
 * then posts RefuseSuccessRunnable or RefuseErrorRunnable to the UI thread.
 */
package com.obtetor.chatui.adapter;

import android.app.Activity;
import android.widget.Button;

import com.obtetor.chatui.domain.InviteMessage;
import com.obtetor.chatui.widget.view.LoadingDialog2;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMGroupManager;

class RefuseInviteTask implements Runnable {
    final InviteMessageAdapter owner;
    final InviteMessage message;
    final LoadingDialog2 dialog;
    final Button button;
    final String successText;
    final String failText;

    /**
     * str2 is the button text after success; str3 is the toast prefix on failure.
     */
    RefuseInviteTask(InviteMessageAdapter owner, InviteMessage msg, LoadingDialog2 dialog, Button button, String str2, String str3) {
        this.owner = owner;
        this.message = msg;
        this.dialog = dialog;
        this.button = button;
        this.successText = str2;
        this.failText = str3;
    }

    public void run() {
        // Any exception goes to the error runnable, so the dialog is dismissed on both outcomes.
        // owner.context must be an Activity for runOnUiThread.
        try {
            // 调用sdk的拒绝方法
            if (message.getGroupName() == null) {
                //拒绝好友请求
                EMChatManager.getInstance().refuseInvitation(message.getFrom());
            }else {
                // The third argument is a fixed reason text sent with the decline.
                EMGroupManager.getInstance().declineApplication(message.getFrom(), message.getGroupName(), "拒绝好友申请");
            }
            ((Activity) owner.context).runOnUiThread(new RefuseSuccessRunnable(this));
        } catch (final Exception e) {
            ((Activity) owner.context).runOnUiThread(new RefuseErrorRunnable(this, e));
        }
    }



}
