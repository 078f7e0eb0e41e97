/*
 * Runs on the UI thread after an accept call throws: it closes the task's progress dialog and
 * shows a long toast of the failure text followed by the exception message.
 */
package com.obtetor.chatui.adapter;

import android.widget.Toast;

class AcceptErrorRunnable implements Runnable {
    final AcceptInviteTask owner;
    final Exception error;

    AcceptErrorRunnable(AcceptInviteTask owner, Exception error) {
        this.owner = owner;
        this.error = error;
    }

    public void run() {
        this.owner.dialog.dismissDialog();
        Toast.makeText(owner.owner.context, this.owner.failText + this.error.getMessage(), Toast.LENGTH_LONG).show();
    }
}
