/*
 * Click handler for SunContactFragment's clear button; it empties searchBox in place, so watchers
 * on the box see the change.
 */
package com.obtetor.chatui.activity;

import android.view.View;

class ClearSearchListener implements View.OnClickListener {
    final SunContactFragment fragment;

    ClearSearchListener(SunContactFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Emptying the box shows every contact again.
        fragment.searchBox.getText().clear();
    }
}
