/*
 * Carries one load result onto the UI thread and passes it unchanged to the fragment's
 * onSyncFinished.
 */
package com.obtetor.chatui.activity;

class SunContactLoadUiTask implements Runnable {
    final SunContactLoadCallback owner;
    final boolean success;

    SunContactLoadUiTask(SunContactLoadCallback owner, boolean success) {
        this.owner = owner;
        this.success = success;
    }

    @Override
    public void run() {
        owner.fragment.onSyncFinished(success);
    }
}
