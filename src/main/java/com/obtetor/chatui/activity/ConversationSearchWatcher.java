package com.obtetor.chatui.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

/**
 * The conversation list's search box: every change filters the conversations; the clear button
 * shows only while there is text.
 */
class ConversationSearchWatcher implements TextWatcher {
    final ChatAllHistoryFragment fragment;

    ConversationSearchWatcher(ChatAllHistoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        fragment.conversationAdapter.getFilter().filter(s);
        fragment.clearButton.setVisibility(s.length() > 0 ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
