/*
 * Runs on the UI thread after a successful refuse. It dismisses the dialog, marks the message
 * REFUSED, and saves that status as its enum ordinal through the adapter's DAO. It leaves the
 * accept button as a disabled label with the refused text.
 */
package com.obtetor.chatui.adapter;

import android.content.ContentValues;

import com.obtetor.chatui.R;
import com.obtetor.chatui.domain.InviteMessage.InviteMesageStatus;

class RefuseSuccessRunnable implements Runnable {
    final RefuseInviteTask owner;

    RefuseSuccessRunnable(RefuseInviteTask owner) {
        this.owner = owner;
    }

    public void run() {

        this.owner.dialog.dismissDialog();
        this.owner.button.setText(this.owner.successText);
        // 更新db
        this.owner.message.setStatus(InviteMesageStatus.REFUSED);
        ContentValues values = new ContentValues();
        values.put("status", this.owner.message.getStatus().ordinal());
        // getCount is passed as the first argument to updateInviteMessage, as in the accept path.
        this.owner.owner.messageDao.updateInviteMessage(this.owner.message.getCount(), values);
        this.owner.button.setTextColor(this.owner.owner.context.getResources().getColor(R.color.cor));
        this.owner.button.setBackgroundDrawable(null);
        this.owner.button.setEnabled(false);

    }
}
