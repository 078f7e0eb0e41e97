/*
 * Runs on the UI thread after loading the blacklist throws: it shows the task's group id in a long
 * toast and hides the progress bar.
 */
package com.obtetor.chatui.activity;

import android.view.View;
import android.widget.Toast;

class BlacklistErrorTask implements Runnable {
    final LoadBlacklistTask parent;

    BlacklistErrorTask(LoadBlacklistTask loadblacklisttask) {
        super();
        this.parent = loadblacklisttask;
    }

    public void run() {
        Toast.makeText(parent.activity.getApplicationContext(), parent.groupId, Toast.LENGTH_LONG).show();
        parent.activity.progressBar.setVisibility(View.INVISIBLE);
    }
}
