/*
 * Handles any other fetch error. It hides the empty layout, dismisses the dialog and sets the
 * shared LoadingDialog to status 1, then attaches a retry listener that reloads page 1 without the
 * refresh flag.
 */
package com.obtetor.chatui.activity;

import android.app.Activity;
import android.view.View;

import com.obtetor.chatui.widget.view.LoadingDialog;

class KnowledgePointsErrorTask implements Runnable {
    final KnowledgePointsFetchCallback callback;

    KnowledgePointsErrorTask(KnowledgePointsFetchCallback outer) {
        callback = outer;
    }

    @Override
    public void run() {
        callback.activity.emptyLayout.setVisibility(View.GONE);
        callback.activity.loadingDialog.dismiss();
        LoadingDialog.getInstance((Activity) callback.activity).setStatus(1);
        LoadingDialog.getInstance((Activity) callback.activity).setRetryListener(new KnowledgePointsRetryClickListener(KnowledgePointsErrorTask.this));
    }
}
