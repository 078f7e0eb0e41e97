/*
 * Runs on the UI thread after the blacklist loads: it attaches the adapter built by
 * LoadBlacklistTask and hides the progress bar.
 */
package com.obtetor.chatui.activity;

import android.view.View;

class ShowBlacklistTask implements Runnable {
    final LoadBlacklistTask parent;

    ShowBlacklistTask(LoadBlacklistTask loadblacklisttask) {
        super();
        this.parent = loadblacklisttask;
    }

    public void run() {
        parent.activity.blacklistView.setAdapter(parent.activity.blacklistAdapter);
        parent.activity.progressBar.setVisibility(View.INVISIBLE);
    }
}
