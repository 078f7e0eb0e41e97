package com.obtetor.chatui.activity;

import android.view.View;

class KnowledgePointsTabsRetryListener implements View.OnClickListener {
    final KnowledgePointsTabsSetupTask task;

    KnowledgePointsTabsRetryListener(KnowledgePointsTabsSetupTask outer) {
        task = outer;
    }

    @Override
    public void onClick(View view) {
        // Asks for the assessment templates again into the same grid.
        task.owner.activity.loadTemplates(task.owner.gridView);
    }
}
