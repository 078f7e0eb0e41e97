/*
 * On a long press of a voice message, starts ContextMenu for a result with request code 3, passing
 * the position and the VOICE type ordinal.
 */
package com.obtetor.chatui.adapter;

import android.content.Intent;
import android.view.View;

import com.obtetor.chatui.activity.ContextMenu;
import com.easemob.chat.EMMessage;

class VoiceLongClickListener implements View.OnLongClickListener {
    final ChatAdapter adapter;
    final int position;

    VoiceLongClickListener(ChatAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public boolean onLongClick(View view) {
        adapter.activity.startActivityForResult((new Intent(adapter.activity, ContextMenu.class)).putExtra("position", position)
                .putExtra("type", EMMessage.Type.VOICE.ordinal()), 3);
        // Returns true so the long press is consumed and no click follows.
        return true;
    }
}
