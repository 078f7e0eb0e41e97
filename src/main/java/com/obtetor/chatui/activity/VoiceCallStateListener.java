/*
 * Turns SDK call state changes for a voice call into UI tasks. Each handled state posts its task
 * through runOnUiThread, because the tasks change views. Only the disconnect task receives the
 * error value, and states other than the four listed are ignored.
 */
package com.obtetor.chatui.activity;

import com.easemob.chat.EMCallStateChangeListener;
import com.easemob.chat.EMCallStateChangeListener.CallError;
import com.easemob.chat.EMCallStateChangeListener.CallState;

class VoiceCallStateListener implements EMCallStateChangeListener {
    final VoiceCallActivity activity;

    VoiceCallStateListener(VoiceCallActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCallStateChanged(CallState callState, CallError error) {
        switch (callState) {
            case CONNECTING: // 正在连接对方
                activity.runOnUiThread(new VoiceCallConnectingTask(this));
                break;
            case CONNECTED: // 双方已经建立连接
                activity.runOnUiThread(new VoiceCallConnectedTask(this));
                break;

            case ACCEPTED: // 电话接通成功
                activity.runOnUiThread(new VoiceCallAcceptedTask(this));
                break;
            case DISCONNNECTED: // 电话断了
                activity.runOnUiThread(new VoiceCallDisconnectTask(this, error));
                break;
            // Any other state, and the error that comes with it, is dropped without changing the
            // UI.
            default:
                break;
        }

    }

}
