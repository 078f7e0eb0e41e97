package com.obtetor.chatui.activity;

import android.view.View;

/**
 * Retry of the contact list's loading state: the search is cleared and the contacts are read
 * again.
 */
class ClearAndRefreshListener implements View.OnClickListener {
    final SunContactFragment fragment;
    final boolean synced;

    ClearAndRefreshListener(SunContactFragment fragment, boolean synced) {
        this.fragment = fragment;
        this.synced = synced;
    }

    @Override
    public void onClick(View v) {
        fragment.searchBox.getText().clear();
        fragment.refreshList();
    }
}
