package com.obtetor.chatui.activity;

import android.view.View;

/**
 * Retry of the contact list's loading state (set only while the contacts are not yet synced): the
 * search is cleared, the contacts are synced from the server and read again.
 */
class ClearAndRefreshListener implements View.OnClickListener {
    final SunContactFragment fragment;

    ClearAndRefreshListener(SunContactFragment fragment, boolean synced) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.searchBox.getText().clear();
        MainActivity.syncContacts();
        fragment.refreshList();
    }
}
