/*
 * Sets the loading overlay's final state after a fetch. With no items, it puts the shared
 * LoadingDialog into status 0; otherwise it hides the overlay.
 */
package com.obtetor.chatui.activity;

import android.app.Activity;

import com.obtetor.chatui.widget.view.LoadingDialog;

class KnowledgePointsEmptyStateTask implements Runnable {
    final KnowledgePointsFetchCallback callback;

    KnowledgePointsEmptyStateTask(KnowledgePointsFetchCallback outer) {
        callback = outer;
    }

    @Override
    public void run() {
        if (callback.activity.items.size() <= 0) {
            LoadingDialog.getInstance((Activity) callback.activity).setStatus(0);
            return;
        }
        else {
            LoadingDialog.getInstance((Activity) callback.activity).hide();
        }
    }
}
