/*
 * Last step of the sync path: it reads the success flag held by SunContactSyncUiTask and hands it
 * to the fragment's onSyncFinished.
 */
package com.obtetor.chatui.activity;

class SunContactSyncRefreshTask implements Runnable {
    final SunContactSyncUiTask task;

    SunContactSyncRefreshTask(SunContactSyncUiTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.owner.fragment.onSyncFinished(task.success);
    }
}
