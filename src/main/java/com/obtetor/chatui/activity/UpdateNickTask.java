/*
 * Runs off the UI thread to send the entered nickname to the chat server. It then posts a success
 * or failure task to the UI thread, and on success it also finishes the activity.
 */
package com.obtetor.chatui.activity;

import com.easemob.chat.EMChatManager;

class UpdateNickTask implements Runnable {
    final NickSaveClickListener callback;

    UpdateNickTask(NickSaveClickListener callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        boolean updatenick = EMChatManager.getInstance().updateCurrentUserNick(
                callback.activity.nickEditText.getText().toString());
        if (!updatenick) {
            callback.activity.runOnUiThread(new NickFailedTask(this));
        } else {
            callback.activity.runOnUiThread(new NickSuccessTask(this));
            callback.activity.finish();
        }
    }
}
