/*
 * On a long press of a location message, starts ContextMenu for a result with request code 3,
 * passing the row position and the LOCATION type ordinal.
 */
package com.obtetor.chatui.adapter;

import android.content.Intent;
import android.view.View;

import com.obtetor.chatui.activity.ContextMenu;
import com.easemob.chat.EMMessage;

class LocationLongClickListener implements View.OnLongClickListener {
    final ChatAdapter adapter;
    final int position;

    LocationLongClickListener(ChatAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public boolean onLongClick(View view) {
        adapter.activity.startActivityForResult(
                (new Intent(adapter.activity, ContextMenu.class)).putExtra("position", position)
                .putExtra("type", EMMessage.Type.LOCATION.ordinal()), 3);
        // Returning false leaves the long press unconsumed, so a click can still follow on
        // release, unlike the video and voice listeners.
        return false;
    }
}
