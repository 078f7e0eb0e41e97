package com.obtetor.chatui.adapter;

class SendSuccessRunnable implements Runnable {
    final SendCallback callback;

    SendSuccessRunnable(SendCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        // Hides the spinner, then rebinds every row to show the sent state.
        callback.holder.progressBar.setVisibility(4);
        callback.adapter.notifyDataSetChanged();
    }
}
