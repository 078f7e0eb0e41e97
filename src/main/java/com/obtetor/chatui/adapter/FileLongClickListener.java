package com.obtetor.chatui.adapter;

import android.content.Intent;
import android.view.View;

import com.obtetor.chatui.activity.ContextMenu;

/** A long press on a file row opens ContextMenu (request code 3) with the file menu's type, 9. */
class FileLongClickListener implements View.OnLongClickListener {
    final ChatAdapter adapter;
    final int position;

    FileLongClickListener(ChatAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public boolean onLongClick(View view) {
        adapter.activity.startActivityForResult((new Intent(adapter.activity, ContextMenu.class)).putExtra("position", position)
                .putExtra("type", 9), 3);
        return true;
    }
}
