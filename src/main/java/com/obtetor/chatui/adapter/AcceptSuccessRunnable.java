/*
 * Runs on the UI thread after a successful accept: it dismisses the dialog, marks the message
 * AGREED, saves that status to the invite table, and turns the accept button into a disabled,
 * background-less label.
 */
package com.obtetor.chatui.adapter;

import android.content.ContentValues;

import com.obtetor.chatui.R;
import com.obtetor.chatui.domain.InviteMessage.InviteMesageStatus;

class AcceptSuccessRunnable implements Runnable {
    final AcceptInviteTask owner;

    AcceptSuccessRunnable(AcceptInviteTask owner) {
        this.owner = owner;
    }

    public void run() {

        this.owner.dialog.dismissDialog();
        owner.button.setText(owner.successText);
        // 更新db
        owner.message.setStatus(InviteMesageStatus.AGREED);
        ContentValues values = new ContentValues();
        // The status is stored as the enum ordinal, so reordering InviteMesageStatus would change
        // how saved rows read back. getCount is passed as the first argument to
        // updateInviteMessage.
        values.put("status", owner.message.getStatus().ordinal());
        owner.owner.messageDao.updateInviteMessage(owner.message.getCount(), values);
        owner.button.setTextColor(owner.owner.context.getResources().getColor(R.color.cor));
        owner.button.setBackgroundDrawable(null);
        owner.button.setEnabled(false);

    }
}
