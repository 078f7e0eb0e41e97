package com.obtetor.chatui.activity;

import android.view.View;
import android.widget.AdapterView;

/**
 * A long press on a room row has no action of its own; it is handed on as a plain press.
 */
class ChatRoomItemLongClickListener implements AdapterView.OnItemLongClickListener {
    ChatRoomItemLongClickListener(ChatRoomActivity activity) {
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        return false;
    }
}
