package com.obtetor.chatui.activity;

import com.obtetor.applib.chat.FlagListener;

/**
 * Relays the end of a blacklist sync to the fragment on the UI thread (run()).
 */
class ContactSyncCallback implements FlagListener, Runnable {
    final SunContactFragment fragment;
    boolean success;

    ContactSyncCallback(SunContactFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onStateChanged(boolean success) {
        this.success = success;
        // The fragment may have left its activity while the sync ran.
        if (fragment.getActivity() != null) {
            fragment.getActivity().runOnUiThread(this);
        }
    }

    @Override
    public void run() {
        fragment.onSyncFinished(success);
    }
}
