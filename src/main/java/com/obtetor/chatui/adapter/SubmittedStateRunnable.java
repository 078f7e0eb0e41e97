/*
 * Shows a row as already submitted after the server answers 201. It hides buttons one and two and
 * the status icon, shows button three, pins the Contact and has the adapter show its detail.
 */
package com.obtetor.chatui.adapter;

import android.view.View;

class SubmittedStateRunnable implements Runnable {
    final SubmitResultCallback parent;

    SubmittedStateRunnable(SubmitResultCallback parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        this.parent.callback.buttonOne.setVisibility(View.GONE);
        this.parent.callback.statusIcon.setVisibility(View.GONE);
        this.parent.callback.buttonTwo.setVisibility(View.GONE);
        this.parent.callback.buttonThree.setVisibility(View.VISIBLE);
        this.parent.callback.assess.setPinned(true);
        this.parent.callback.adapter.showDetail(this.parent.callback.assess);
    }
}
