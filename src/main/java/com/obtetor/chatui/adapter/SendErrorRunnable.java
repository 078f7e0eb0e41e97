package com.obtetor.chatui.adapter;

class SendErrorRunnable implements Runnable {
    final SendCallback callback;

    SendErrorRunnable(SendCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        // Only hides the spinner; rows are not rebound.
        callback.holder.progressBar.setVisibility(4);
    }
}
