/*
 * Puts the shared LoadingDialog of the owning callback's activity into status 1 and attaches a
 * KnowledgePointsTabsRetryListener built from this task.
 */
package com.obtetor.chatui.activity;

import android.app.Activity;

import com.obtetor.chatui.widget.view.LoadingDialog;

class KnowledgePointsTabsSetupTask implements Runnable {
    final AssessTemplateCallback owner;

    KnowledgePointsTabsSetupTask(AssessTemplateCallback outer) {
        owner = outer;
    }

    @Override
    public void run() {
        LoadingDialog.getInstance((Activity)owner.activity).setStatus(1);
        LoadingDialog.getInstance((Activity)owner.activity).setRetryListener(new KnowledgePointsTabsRetryListener(KnowledgePointsTabsSetupTask.this));
    }
}
