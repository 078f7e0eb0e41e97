/*
 * Runs on the UI thread when the refuse call throws: it dismisses the dialog and shows a long
 * toast of the failure text plus the exception message.
 */
package com.obtetor.chatui.adapter;

import android.widget.Toast;

class RefuseErrorRunnable implements Runnable {
   final RefuseInviteTask owner;
   final Exception error;

    RefuseErrorRunnable(RefuseInviteTask owner, Exception e) {
        this.owner = owner;
        this.error = e;
    }

    public void run() {

        this.owner.dialog.dismissDialog();
        Toast.makeText(this.owner.owner.context, this.owner.failText + this.error.getMessage(), Toast.LENGTH_LONG).show();

    }
}
