package com.obtetor.chatui.activity;

import android.view.MotionEvent;
import android.view.View;

class ConversationListTouchListener implements View.OnTouchListener {
    final ChatAllHistoryFragment fragment;

    ConversationListTouchListener(ChatAllHistoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // Touching the list puts the keyboard away; the touch itself still reaches the list.
        fragment.hideKeyboard();
        return false;
    }
}
