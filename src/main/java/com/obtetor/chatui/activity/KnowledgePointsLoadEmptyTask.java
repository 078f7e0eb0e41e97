/*
 * Runs when a load-more request returned no map while the activity was loading. It stops the
 * refresh spinner, clears the adapter's loading flag and shows the all_contacts_loaded message as
 * a long toast.
 */
package com.obtetor.chatui.activity;

import com.obtetor.chatui.R;
import com.obtetor.chatui.utils.ToastUtils;

class KnowledgePointsLoadEmptyTask implements Runnable {
    final KnowledgePointsLoadCallback callback;

    KnowledgePointsLoadEmptyTask(KnowledgePointsLoadCallback outer) {
        callback = outer;
    }

    @Override
    public void run() {
        callback.loadTask.scrollListener.activity.refreshLayout.setRefreshing(false);
        callback.loadTask.scrollListener.activity.adapter.setLoading(false);
        ToastUtils.showLongToast(callback.loadTask.scrollListener.activity, callback.loadTask.scrollListener.activity.getString(R.string.all_contacts_loaded));
    }
}
