/*
 * Dismisses the adapter's progress dialog when a submit succeeds with a null message, leaving the
 * row's buttons as they were.
 */
package com.obtetor.chatui.adapter;

class ResetProgressRunnable implements Runnable {
    final SubmitResultCallback parent;

    ResetProgressRunnable(SubmitResultCallback parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        this.parent.callback.adapter.progressDialog.dismiss();
    }
}
