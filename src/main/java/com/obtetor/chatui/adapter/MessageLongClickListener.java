package com.obtetor.chatui.adapter;

import android.content.Intent;
import android.view.View;

import com.obtetor.chatui.activity.ContextMenu;

/**
 * A long press on a text, picture or file row opens ContextMenu (request code 3) with the row's
 * position and the menu's type (a message type's ordinal, or 9 for the file menu), which picks
 * the menu's layout.
 */
class MessageLongClickListener implements View.OnLongClickListener {
    final ChatAdapter adapter;
    final int position;
    final int type;

    MessageLongClickListener(ChatAdapter adapter, int position, int type) {
        this.adapter = adapter;
        this.position = position;
        this.type = type;
    }

    @Override
    public boolean onLongClick(View view) {
        adapter.activity.startActivityForResult((new Intent(adapter.activity, ContextMenu.class)).putExtra("position", position)
                .putExtra("type", type), 3);
        return true;
    }
}
