/*
 * Passes each load state change, true or false, to the fragment's onSyncFinished on the UI thread
 * by posting a SunContactLoadUiTask.
 */
package com.obtetor.chatui.activity;

import com.obtetor.applib.chat.FlagListener;

class SunContactLoadCallback implements FlagListener {
    final SunContactFragment fragment;

    SunContactLoadCallback(SunContactFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onStateChanged(boolean success) {
        fragment.getActivity().runOnUiThread(new SunContactLoadUiTask(this, success));
    }
}
