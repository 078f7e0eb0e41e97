package com.obtetor.chatui.activity;

import android.view.View;

/**
 * Retry of the contact list's loading state: the search is cleared, the contacts are synced from
 * the server when they were not yet, and read again.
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
        if (!synced) {
            MainActivity.syncContacts();
        }
        fragment.refreshList();
    }
}
