/*
 * Second step of the sync path, already running on the UI thread, which re-posts the result as a
 * SunContactSyncRefreshTask.
 */
package com.obtetor.chatui.activity;

class SunContactSyncUiTask implements Runnable {
    final SunContactSyncCallback owner;
    final boolean success;

    SunContactSyncUiTask(SunContactSyncCallback owner, boolean success) {
        this.owner = owner;
        this.success = success;
    }

    @Override
    public void run() {
        // the fragment may already be detached
        if (owner.fragment.getActivity() != null) {
            // This runs on the UI thread, so runOnUiThread executes the refresh task at once
            // instead of queuing it.
            owner.fragment.getActivity().runOnUiThread(new SunContactSyncRefreshTask(this));
        }
    }
}
