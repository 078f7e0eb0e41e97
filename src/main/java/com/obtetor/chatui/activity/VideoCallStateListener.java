/*
 * Turns SDK call state changes for a video call into UI tasks. Each handled state posts its task
 * through runOnUiThread, because these tasks change views. The error argument reaches only the
 * disconnect task, and states other than the four listed are ignored.
 */
package com.obtetor.chatui.activity;

import com.easemob.chat.EMCallStateChangeListener;
import com.easemob.chat.EMCallStateChangeListener.CallError;
import com.easemob.chat.EMCallStateChangeListener.CallState;

class VideoCallStateListener implements EMCallStateChangeListener {

    final VideoCallActivity activity;

    VideoCallStateListener(VideoCallActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCallStateChanged(CallState callState, CallError error) {
        switch (callState) {
            case CONNECTING: // 正在连接对方
                activity.runOnUiThread(new VideoCallConnectingTask(this));
                break;
            case CONNECTED: // 双方已经建立连接
                activity.runOnUiThread(new VideoCallConnectedTask(this));
                break;

            case ACCEPTED: // 电话接通成功
                activity.runOnUiThread(new VideoCallAcceptedTask(this));
                break;
            case DISCONNNECTED: // 电话断了
                activity.runOnUiThread(new VideoCallDisconnectTask(this, error));
                break;
            // Any other state, and the error that comes with it, is dropped without changing the
            // UI.
            default:
                break;
        }

    }

}
