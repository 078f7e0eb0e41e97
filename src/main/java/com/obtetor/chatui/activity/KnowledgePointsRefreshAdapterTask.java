/*
 * Notifies the list adapter on the UI thread after the fetch callback has replaced and sorted the
 * activity's items.
 */
package com.obtetor.chatui.activity;

class KnowledgePointsRefreshAdapterTask implements Runnable {
    final KnowledgePointsFetchCallback callback;

    KnowledgePointsRefreshAdapterTask(KnowledgePointsFetchCallback outer) {
        callback = outer;
    }

    @Override
    public void run() {
        callback.activity.adapter.notifyDataSetChanged();
    }
}
