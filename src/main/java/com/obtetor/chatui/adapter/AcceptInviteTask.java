/*
 * Does the background work behind an accept. InviteMessageAdapter.acceptInvite starts this
 * runnable on a new thread. It calls the chat SDK to accept either a friend invitation or a group
 * application. It then posts AcceptSuccessRunnable or AcceptErrorRunnable to the UI thread, and
 * both read the dialog, button and texts held here.
 */
package com.obtetor.chatui.adapter;

import android.app.Activity;
import android.widget.Button;

import com.obtetor.chatui.domain.InviteMessage;
import com.obtetor.chatui.widget.view.LoadingDialog2;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMGroupManager;

class AcceptInviteTask implements Runnable {
    final InviteMessageAdapter owner;
    final InviteMessage message;
    final LoadingDialog2 dialog;
    final Button button;
    final String successText;
    final String failText;

    /**
     * str6 is the button text shown after success; str7 is the toast prefix shown on failure.
     */
    AcceptInviteTask(InviteMessageAdapter owner, InviteMessage msg, LoadingDialog2 dialog, Button button, String str6, String str7) {
        this.owner = owner;
        this.message = msg;
        this.dialog = dialog;
        this.button = button;
        this.successText = str6;
        this.failText = str7;
    }

    public void run() {

        // Any exception from either SDK call goes to the error runnable, so the dialog is
        // dismissed on both outcomes. owner.context must be an Activity for runOnUiThread.
        try {
            // 调用sdk的同意方法
            if (message.getGroupName() == null) {
                //同意好友请求
                EMChatManager.getInstance().acceptInvitation(message.getFrom());
            } else {
                //同意加群申请
                EMGroupManager.getInstance().acceptApplication(message.getFrom(), message.getGroupName());
            }
            ((Activity) owner.context).runOnUiThread(new AcceptSuccessRunnable(this));
        } catch (final Exception e) {
            ((Activity) owner.context).runOnUiThread(new AcceptErrorRunnable(this, e));
        }

    }


}
