/*
 * Runs on the UI thread after a successful submit: hides the row's status icon, marks the Contact
 * visible and asks the adapter to show its detail.
 */
package com.obtetor.chatui.adapter;

import android.view.View;

class HideProgressRunnable implements Runnable {
    final SuccessToastRunnable parent;

    HideProgressRunnable(SuccessToastRunnable parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        this.parent.parent.callback.statusIcon.setVisibility(View.INVISIBLE);
        this.parent.parent.callback.assess.setVisible(true);
        this.parent.parent.callback.adapter.showDetail(this.parent.parent.callback.assess);
    }
}
