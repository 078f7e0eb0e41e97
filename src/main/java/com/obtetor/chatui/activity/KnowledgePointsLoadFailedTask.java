/*
 * Resets the load-more state after a request error so that scrolling can try again: it clears the
 * listener's loading flag, the adapter's loading flag and the refresh spinner.
 */
package com.obtetor.chatui.activity;

class KnowledgePointsLoadFailedTask implements Runnable {
    final KnowledgePointsLoadCallback callback;

    KnowledgePointsLoadFailedTask(KnowledgePointsLoadCallback outer) {
        callback = outer;
    }

    @Override
    public void run() {
        callback.loadTask.scrollListener.loading = false;
        callback.loadTask.scrollListener.activity.adapter.setLoading(false);
        callback.loadTask.scrollListener.activity.refreshLayout.setRefreshing(false);
    }
}
