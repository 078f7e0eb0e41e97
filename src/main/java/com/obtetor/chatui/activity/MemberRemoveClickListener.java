/*
 * Handles taps on a member in the room grid and does nothing unless the adapter is in edit mode. A
 * tap on the current user opens the alert activity with the message the listener was built with. A
 * tap on anyone else first checks the network, showing a toast and returning when there is none,
 * then logs the member's name.
 */
package com.obtetor.chatui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.obtetor.chatui.R;
import com.easemob.chat.EMChatManager;
import com.easemob.util.EMLog;
import com.easemob.util.NetUtils;

class MemberRemoveClickListener implements View.OnClickListener {

    final MemberListAdapter adapter;
    final String userName;
    final String message;

    MemberRemoveClickListener(MemberListAdapter adapter, String userName, String message)
    {
        this.adapter = adapter;
        this.userName = userName;
        this.message = message;
    }

    @Override
    public void onClick(View v) {
        if (adapter.editMode) {

            if (EMChatManager.getInstance().getCurrentUser().equals(userName)) {
                // AlertDialog here is an activity started by intent, and it takes its text from
                // the msg extra.
                Intent alertIntent = new Intent(adapter.activity, AlertDialog.class);
                alertIntent.putExtra("msg", message);
                adapter.activity.startActivity(alertIntent);
            } else {
                if (!NetUtils.hasNetwork(adapter.activity.getApplicationContext())) {
                    Toast.makeText(adapter.activity.getApplicationContext(), adapter.activity.getString(R.string.network_unavailable),
                            Toast.LENGTH_SHORT).show();
                    return;
                }
                EMLog.d("room", "remove user from room:" + userName);
            }
        }
    }
}
