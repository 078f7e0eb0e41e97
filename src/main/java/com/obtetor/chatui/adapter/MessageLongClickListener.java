package com.obtetor.chatui.adapter;

import android.content.Intent;
import android.view.View;

import com.obtetor.chatui.activity.ContextMenu;
import com.easemob.chat.EMMessage;

/**
 * A long press on a text or picture row opens ContextMenu (request code 3) with the row's
 * position and its type ordinal, which picks the menu's layout.
 */
class MessageLongClickListener implements View.OnLongClickListener {
    final ChatAdapter adapter;
    final int position;
    final EMMessage.Type type;

    MessageLongClickListener(ChatAdapter adapter, int position, EMMessage.Type type) {
        this.adapter = adapter;
        this.position = position;
        this.type = type;
    }

    @Override
    public boolean onLongClick(View view) {
        adapter.activity.startActivityForResult((new Intent(adapter.activity, ContextMenu.class)).putExtra("position", position)
                .putExtra("type", type.ordinal()), 3);
        return true;
    }
}
