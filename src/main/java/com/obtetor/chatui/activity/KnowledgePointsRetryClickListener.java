/*
 * Retry button handler installed by KnowledgePointsErrorTask; it reloads page 1 with refresh set
 * to false.
 */
package com.obtetor.chatui.activity;

import android.view.View;

class KnowledgePointsRetryClickListener implements View.OnClickListener {
    final KnowledgePointsErrorTask errorTask;

    KnowledgePointsRetryClickListener(KnowledgePointsErrorTask outer) {
        errorTask = outer;
    }

    @Override
    public void onClick(View view) {
        errorTask.callback.activity.loadList(1, false);
    }
}
