/*
 * Responds to any broadcast it receives, whatever the intent holds, by posting a task that updates
 * the activity's empty state on its UI thread.
 */
package com.obtetor.chatui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class KnowledgeCheckRefreshReceiver extends BroadcastReceiver {
    final KnowledgeCheckActivity activity;

    KnowledgeCheckRefreshReceiver(KnowledgeCheckActivity outer) {
        activity = outer;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        activity.runOnUiThread(new KnowledgeCheckRefreshTask(KnowledgeCheckRefreshReceiver.this));
    }
}
