/*
 * Responds to any broadcast, whatever its intent contents, by posting a full refresh of the
 * activity onto its UI thread through KnowledgeCheckReloadTask.
 */
package com.obtetor.chatui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class KnowledgeCheckReloadReceiver extends BroadcastReceiver {
    final KnowledgeCheckActivity activity;

    KnowledgeCheckReloadReceiver(KnowledgeCheckActivity outer) {
        activity = outer;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // 刷新
        activity.runOnUiThread(new KnowledgeCheckReloadTask(KnowledgeCheckReloadReceiver.this));
    }
}
