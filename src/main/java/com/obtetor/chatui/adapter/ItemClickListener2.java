/*
 * Handles a click on a row's button, in read-only mode only. It removes the student at the bound
 * position from the adapter, which refreshes the list, and broadcasts "save" on the local
 * SEND_SELECT_STUDENT action. Outside read-only mode the click is ignored here.
 */
package com.obtetor.chatui.adapter;

import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;

class ItemClickListener2 implements View.OnClickListener {
    final StudentSelectAdapter adapter;
    final int position;

    ItemClickListener2(StudentSelectAdapter studentselectadapter, int i) {
        this.adapter = studentselectadapter;
        this.position = i;
    }

    @Override
    public void onClick(View view) {
        if (adapter.readOnly) {
            adapter.removeStudent(position);
            Intent intent = new Intent("android.intent.action.SEND_SELECT_STUDENT");
            intent.putExtra("select", "save");
            LocalBroadcastManager.getInstance(adapter.context).sendBroadcast(intent);
        }
    }
}
