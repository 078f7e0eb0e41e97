/*
 * On the UI thread, hides the row's spinner and then rebinds every row of the chat adapter.
 */
package com.obtetor.chatui.adapter;

import android.view.View;

class SendSuccessRunnable implements Runnable {
    final SendCallback callback;

    SendSuccessRunnable(SendCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.holder.progressBar.setVisibility(View.INVISIBLE);
        callback.adapter.notifyDataSetChanged();
    }
}
