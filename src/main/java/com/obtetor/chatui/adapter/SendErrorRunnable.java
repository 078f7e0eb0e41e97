package com.obtetor.chatui.adapter;

import android.view.View;

class SendErrorRunnable implements Runnable {
    final SendCallback callback;

    SendErrorRunnable(SendCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        // Hides the spinner and shows the failed mark; rows are not rebound.
        callback.holder.progressBar.setVisibility(View.INVISIBLE);
        callback.holder.failedIcon.setVisibility(View.VISIBLE);
    }
}
