package com.obtetor.chatui.activity;

import com.easemob.EMValueCallBack;

import java.util.LinkedHashMap;
import java.util.List;

/**
 * Appends one more page of records, then updates the list on the UI thread (run()).
 */
class KnowledgeRecordLoadCallback implements EMValueCallBack, Runnable {
    final KnowledgeRecordLoadMoreTask loadTask;
    final List items;
    final int page;

    KnowledgeRecordLoadCallback(KnowledgeRecordLoadMoreTask loadTask, List items, int page) {
        this.loadTask = loadTask;
        this.items = items;
        this.page = page;
    }

    @Override
    public void onSuccess(Object value) {
        LinkedHashMap records = (LinkedHashMap) value;
        if (records != null) {
            items.addAll(records.values());
        }
        loadTask.scrollListener.activity.runOnUiThread(this);
    }

    @Override
    public void onError(int code, String message) {
        loadTask.scrollListener.activity.runOnUiThread(this);
    }

    @Override
    public void run() {
        KnowledgeRecordActivity activity = loadTask.scrollListener.activity;
        loadTask.scrollListener.loading = false;
        // stage is the next page to ask for; it only moves on when this page brought records.
        if (!items.isEmpty()) {
            activity.items.addAll(items);
            activity.stage++;
        }
        activity.refreshLayout.setRefreshing(false);
        // An empty or failed page ends loading more: the footer then shows the end of the list.
        activity.adapter.setLoading(!items.isEmpty());
        activity.adapter.notifyItemRangeInserted(page, items.size());
    }
}
