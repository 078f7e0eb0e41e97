/*
 * Ends a voice call on the UI thread. It stops the timer, saves the shown time as callInfo,
 * chooses the final callState and status text from the SDK error and the activity's flags, then
 * schedules VoiceCallFinishTask.
 */
package com.obtetor.chatui.activity;

import com.obtetor.chatui.R;
import com.obtetor.chatui.activity.CallActivity.CallingState;
import com.easemob.chat.EMCallStateChangeListener.CallError;

class VoiceCallDisconnectTask implements Runnable {
    final VoiceCallStateListener owner;
    final CallError error;

    VoiceCallDisconnectTask(VoiceCallStateListener owner, CallError error) {
        this.owner = owner;
        this.error = error;
    }

    /**
     * The 200 ms delay on the activity's handler leaves the final status visible briefly before
     * the screen closes.
     */
    private void scheduleFinish() {
        owner.activity.handler.postDelayed(new VoiceCallFinishTask(this), 200);
    }

    @Override
    public void run() {

        owner.activity.timer.stop();
        // This is read after stop(), so callInfo keeps the time the call ended at.
        owner.activity.callInfo = owner.activity.timer.getText().toString();
        String st1 = owner.activity.getResources().getString(R.string.call_refused_by_other);
        String st2 = owner.activity.getResources().getString(R.string.call_connection_failed);
        String st3 = owner.activity.getResources().getString(R.string.call_peer_offline);
        String st4 = owner.activity.getResources().getString(R.string.call_busy);
        String st5 = owner.activity.getResources().getString(R.string.voice_call_no_response);
        String st6 = owner.activity.getResources().getString(R.string.call_hung_up_by_other);
        String st7 = owner.activity.getResources().getString(R.string.call_missed);
        String st8 = owner.activity.getResources().getString(R.string.call_cancelled);

        if (error == CallError.REJECTED) {
            owner.activity.callState = CallingState.BEREFUESD;
            owner.activity.statusView.setText(st1);
        } else if (error == CallError.ERROR_TRANSPORT) {
            // A transport failure only sets the text; callState is not changed.
            owner.activity.statusView.setText(st2);
        } else if (error == CallError.ERROR_INAVAILABLE) {
            owner.activity.callState = CallingState.OFFLINE;
            owner.activity.statusView.setText(st3);
        } else if (error == CallError.ERROR_BUSY) {
            owner.activity.callState = CallingState.BUSY;
            owner.activity.statusView.setText(st4);
        } else if (error == CallError.ERROR_NORESPONSE) {
            owner.activity.callState = CallingState.NORESPONSE;
            owner.activity.statusView.setText(st5);
        } else {
            // With no listed error, an answered call becomes NORMAL. The hung-up text appears only
            // if callEnded is false; otherwise the current text stays.
            if (owner.activity.answered) {
                owner.activity.callState = CallingState.NORMAL;
                if (!owner.activity.callEnded) {
                    owner.activity.statusView.setText(st6);
                }
            } else {
                // An unanswered incoming call is marked UNANSWERED and shows the missed-call text.
                if (owner.activity.isIncoming) {
                    owner.activity.callState = CallingState.UNANSWERED;
                    owner.activity.statusView.setText(st7);
                } else {
                    // Example: an unanswered outgoing call whose state is not NORMAL becomes
                    // CANCED with the cancelled text. If the state is already NORMAL, it shows the
                    // literal "hangup" and keeps the state.
                    if (owner.activity.callState != CallingState.NORMAL) {
                        owner.activity.callState = CallingState.CANCED;
                        owner.activity.statusView.setText(st8);
                    } else {
                        owner.activity.statusView.setText("hangup");
                    }
                }
            }
        }

        scheduleFinish();
    }
}
