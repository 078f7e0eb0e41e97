/*
 * Ends a video call on the UI thread. It stops the timer and keeps its text as callInfo, then maps
 * the SDK error together with the activity's answered, isIncoming and callState values to a final
 * callState and status text. Last, it schedules VideoCallFinishTask. Each branch loads all eight
 * strings first, though only one is shown.
 */
package com.obtetor.chatui.activity;

import com.obtetor.chatui.R;
import com.obtetor.chatui.activity.CallActivity.CallingState;
import com.easemob.chat.EMCallStateChangeListener.CallError;

class VideoCallDisconnectTask implements Runnable {
    final VideoCallStateListener owner;
    final CallError error;

    VideoCallDisconnectTask(VideoCallStateListener owner, CallError error) {
        this.owner = owner;
        this.error = error;
    }

    /**
     * The 200 ms delay on the activity's handler keeps the final status text on screen briefly
     * before the finish task runs.
     */
    private void scheduleFinish() {
        owner.activity.handler.postDelayed(new VideoCallFinishTask(this), 200);
    }

    @Override
    public void run() {
        owner.activity.timer.stop();

        // This is read after stop(), so callInfo holds the time the timer showed when the call
        // ended.
        owner.activity.callInfo = owner.activity.timer.getText().toString();

        String refuesd = owner.activity.getResources().getString(R.string.call_refused_by_other);
        String transportErr = owner.activity.getResources().getString(R.string.call_connection_failed);
        String offlined = owner.activity.getResources().getString(R.string.call_peer_offline);
        String busyed = owner.activity.getResources().getString(R.string.call_busy);
        String pintPonged = owner.activity.getResources().getString(R.string.video_call_no_response);

        String hungup = owner.activity.getResources().getString(R.string.call_hung_up_by_other);
        String nohangup = owner.activity.getResources().getString(R.string.call_missed);
        String canceled = owner.activity.getResources().getString(R.string.call_cancelled);

        if (error == CallError.REJECTED) {
            owner.activity.callState = CallingState.BEREFUESD;
            owner.activity.statusView.setText(refuesd);
        } else if (error == CallError.ERROR_TRANSPORT) {
            // A transport error changes only the text; callState keeps whatever value it had.
            owner.activity.statusView.setText(transportErr);
        } else if (error == CallError.ERROR_INAVAILABLE) {
            owner.activity.callState = CallingState.OFFLINE;
            owner.activity.statusView.setText(offlined);
        } else if (error == CallError.ERROR_BUSY) {
            owner.activity.callState = CallingState.BUSY;
            owner.activity.statusView.setText(busyed);
        } else if (error == CallError.ERROR_NORESPONSE) {
            owner.activity.callState = CallingState.NORESPONSE;
            owner.activity.statusView.setText(pintPonged);
        } else {
            // With no listed error, an answered call is set to NORMAL and shows the hung-up text.
            // If callEnded is already set, the status text stays as it was.
            if (owner.activity.answered) {
                owner.activity.callState = CallingState.NORMAL;
                if (!owner.activity.callEnded) {
                    owner.activity.statusView.setText(hungup);
                }
            } else {
                // An unanswered incoming call becomes UNANSWERED with the missed-call text.
                if (owner.activity.isIncoming) {
                    owner.activity.callState = CallingState.UNANSWERED;
                    owner.activity.statusView.setText(nohangup);
                } else {
                    // Example: an unanswered outgoing call whose callState is not NORMAL becomes
                    // CANCED with the cancelled text. If callState is already NORMAL, only the
                    // literal "hangup" is shown and the state is left unchanged.
                    if (owner.activity.callState != CallingState.NORMAL) {
                        owner.activity.callState = CallingState.CANCED;
                        owner.activity.statusView.setText(canceled);
                    } else {
                        owner.activity.statusView.setText("hangup");
                    }
                }
            }
        }

        scheduleFinish();
    }
}
