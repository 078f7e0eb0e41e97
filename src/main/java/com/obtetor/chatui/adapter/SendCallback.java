/*
 * Receives the send result for a message row and moves both outcomes onto the UI thread: an error
 * marks the row as failed, and success hides the spinner and refreshes the list. Progress updates
 * are ignored.
 */
package com.obtetor.chatui.adapter;

import com.easemob.EMCallBack;

class SendCallback implements EMCallBack {
    final ChatAdapter adapter;
    final MessageViewHolder2 holder;

    SendCallback(ChatAdapter adapter, MessageViewHolder2 holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onError(int i, String s) {
        adapter.activity.runOnUiThread(new SendErrorRunnable(this));
    }

    @Override
    public void onProgress(int i, String s) {}

    @Override
    public void onSuccess() {
        this.adapter.activity.runOnUiThread(new SendSuccessRunnable(this));
    }
}
