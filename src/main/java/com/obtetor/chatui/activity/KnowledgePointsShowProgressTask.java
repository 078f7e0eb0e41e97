/*
 * Makes the activity's empty layout visible on the UI thread when handling of a fetched page
 * begins.
 */
package com.obtetor.chatui.activity;

import android.view.View;

class KnowledgePointsShowProgressTask implements Runnable {
    final KnowledgePointsFetchCallback callback;

    KnowledgePointsShowProgressTask(KnowledgePointsFetchCallback outer) {
        callback = outer;
    }

    @Override
    public void run() {
        callback.activity.emptyLayout.setVisibility(View.VISIBLE);
    }
}
