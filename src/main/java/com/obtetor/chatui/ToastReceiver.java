/*
 * Shows the text under the "value" extra of each received broadcast as a short toast, using the
 * helper's app context from the owning listener rather than the context passed to onReceive.
 */
package com.obtetor.chatui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

/**
 * 用于接收EMChatRoomChanges的广播接收者
 */
class ToastReceiver extends BroadcastReceiver {
    final ChatRoomEventListener owner;

    ToastReceiver(ChatRoomEventListener chatRoomEventListener) {
        this.owner = chatRoomEventListener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Toast.makeText(this.owner.chatHelper.appContext, intent.getStringExtra("value"), Toast.LENGTH_SHORT).show();
    }
}
