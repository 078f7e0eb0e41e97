/*
 * Click handler for ChatHistoryFragment's clear button; it empties searchInput in place, and any
 * TextWatcher on that box is told about the change.
 */
package com.obtetor.chatui.activity;

import android.view.View;

class ClearSearchClickListener2 implements View.OnClickListener {
    final ChatHistoryFragment fragment;

    ClearSearchClickListener2(ChatHistoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // Emptying the box shows every conversation again.
        fragment.searchInput.getText().clear();
    }
}
