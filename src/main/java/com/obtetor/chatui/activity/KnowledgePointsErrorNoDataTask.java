/*
 * Handles the fetch error that is treated as having no data. It hides the empty layout, dismisses
 * the loading dialog and sets the shared LoadingDialog to status 0, as the empty-state task does
 * for zero items.
 */
package com.obtetor.chatui.activity;

import android.app.Activity;
import android.view.View;

import com.obtetor.chatui.widget.view.LoadingDialog;

class KnowledgePointsErrorNoDataTask implements Runnable {
    final KnowledgePointsFetchCallback callback;

    KnowledgePointsErrorNoDataTask(KnowledgePointsFetchCallback outer) {
        callback = outer;
    }

    @Override
    public void run() {
        callback.activity.emptyLayout.setVisibility(View.GONE);
        callback.activity.loadingDialog.dismiss();
        LoadingDialog.getInstance((Activity) callback.activity).setStatus(0);

    }
}
