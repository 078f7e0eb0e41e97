package com.obtetor.chatui.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

/**
 * The contact list's search box: every change filters the contacts; the clear button shows only
 * while there is text.
 */
class ContactSearchWatcher implements TextWatcher {
    final SunContactFragment fragment;

    ContactSearchWatcher(SunContactFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The adapter exists once the contacts were shown; before that there is nothing to filter.
        if (fragment.adapter != null) {
            fragment.adapter.getFilter().filter(s);
        }
        fragment.clearButton.setVisibility(s.length() > 0 ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
