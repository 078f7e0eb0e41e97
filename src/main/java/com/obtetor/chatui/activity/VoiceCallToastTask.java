/*
 * Shows a short toast with the given message. As a Runnable it can be passed to runOnUiThread,
 * since a Toast must be shown from the UI thread.
 */
package com.obtetor.chatui.activity;

import android.widget.Toast;

class VoiceCallToastTask implements Runnable {
    final VoiceCallActivity activity;
    final String message;

    VoiceCallToastTask(VoiceCallActivity activity, String message) {
        this.activity = activity;
        this.message = message;
    }

    @Override
    public void run() {
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
    }
}
