/*
 * Reacts to telephony call state changes for a PhoneStateReceiver, using the context that receiver
 * stored. A ringing state starts PhoneStatusService with the incoming number as the phoneNum
 * extra, and the idle state stops that service. Both the start and the stop run under the
 * receiver's static lock. The off-hook state is only logged.
 */
package com.obtetor.chatui.receiver;

import android.content.Intent;
import android.telephony.PhoneStateListener;
import android.util.Log;

import com.obtetor.chatui.services.PhoneStatusService;
import com.obtetor.chatui.utils.LogUtils;

class CallStateListener extends PhoneStateListener {
    final PhoneStateReceiver receiver;

    CallStateListener(PhoneStateReceiver receiver) {
        this.receiver = receiver;
    }

    @Override
    public void onCallStateChanged(int state, String incomingNumber) {
        super.onCallStateChanged(state, incomingNumber);
        Log.i("PhoneReceiver", "CALL IDLE++" + state);
        switch (state) {
            // 0, 1 and 2 are the values of TelephonyManager's CALL_STATE_IDLE, CALL_STATE_RINGING
            // and CALL_STATE_OFFHOOK.
            case 0:
                Log.i("PhoneReceiver", "CALL IDLE");
                synchronized (PhoneStateReceiver.lock) {
                    // receiver.context is assigned in onReceive before this listener is created
                    // and registered, so it is set by the time the state changes.
                    this.receiver.context.stopService(new Intent(this.receiver.context, PhoneStatusService.class));
                }
                break;
            case 1:

                synchronized (PhoneStateReceiver.lock) {
                    LogUtils.logInfo("PhoneStateReceiver", "来电服务开始启动");
                    Intent intent = new Intent(this.receiver.context, PhoneStatusService.class);
                    intent.putExtra("phoneNum", incomingNumber);
                    this.receiver.context.startService(intent);
                }
                Log.i("PhoneReceiver", "CALL IN RINGING :" + incomingNumber);
                break;
            case 2:
                Log.i("PhoneReceiver", "CALL IN ACCEPT :" + incomingNumber);
        }

    }
}
