/*
 * Forwards each sync state change to the UI thread as a SunContactSyncUiTask. getActivity() is
 * called without a check, so the fragment must be attached when the flag fires.
 */
package com.obtetor.chatui.activity;

import com.obtetor.applib.chat.FlagListener;

class SunContactSyncCallback implements FlagListener {
    final SunContactFragment fragment;

    SunContactSyncCallback(SunContactFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onStateChanged(boolean success) {
        fragment.getActivity().runOnUiThread(new SunContactSyncUiTask(this, success));
    }
}
