package com.obtetor.chatui.adapter;

import android.view.View;

import com.easemob.chat.EMMessage;

/**
 * A tap on a failed message's mark sends it again: the message is new once more, and the
 * adapter sends it as its row is bound.
 */
class ResendClickListener implements View.OnClickListener {
    final ChatAdapter adapter;
    final EMMessage message;

    ResendClickListener(ChatAdapter adapter, EMMessage message) {
        this.adapter = adapter;
        this.message = message;
    }

    @Override
    public void onClick(View view) {
        message.status = EMMessage.Status.CREATE;
        adapter.notifyDataSetChanged();
    }
}
