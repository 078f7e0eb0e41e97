/*
 * Handles the result of a load-more request started by KnowledgePointsLoadMoreTask. Each returned
 * value is added both to this request's own list and to the activity's items. A non-empty page
 * advances the activity's stage, an empty one posts an error toast, and a null map posts the
 * all-loaded task only while the activity is loading. Errors post KnowledgePointsLoadFailedTask.
 */
package com.obtetor.chatui.activity;

import com.easemob.EMValueCallBack;

import com.obtetor.chatui.domain.Contact;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

class KnowledgePointsLoadCallback implements EMValueCallBack {

    final int page;
    final List items;
    /**
     * page holds the item count from when the request started and is later used as the scroll
     * target.
     */
    final KnowledgePointsLoadMoreTask loadTask;

    KnowledgePointsLoadCallback(KnowledgePointsLoadMoreTask outer, List list, int ori) {
        loadTask = outer;
        items = list;
        page = ori;
    }

    public void onPointsLoaded(LinkedHashMap linkedHashMap) {
        // The scroll listener's flag is cleared first, so a later scroll can trigger the next page
        // whatever the outcome.
        loadTask.scrollListener.loading = false;
        if (linkedHashMap != null) {
            for (Map.Entry entry : (Set<Map.Entry>) linkedHashMap.entrySet()) {
                items.add(entry.getValue());
                loadTask.scrollListener.activity.items.add(entry.getValue());
            }
            // items holds only this page's values, so a non-empty page advances stage by exactly
            // one.
            if (items.size() > 0) {
                loadTask.scrollListener.activity.stage++;
            } else {
                loadTask.scrollListener.activity.runOnUiThread(new KnowledgePointsLoadErrorToastTask(KnowledgePointsLoadCallback.this));
            }
            loadTask.scrollListener.activity.refreshLayout.setRefreshing(false);
            // Compares the total item count with the position of the first Contact; for example,
            // 25 items against a position of 20 leads to setLoadingAndFooter(false, true).
            if (loadTask.scrollListener.activity.items.size() > ((Contact) loadTask.scrollListener.activity.items.get(0)).getPosition()) {
                loadTask.scrollListener.activity.adapter.setLoadingAndFooter(false, true);
            }
            loadTask.scrollListener.activity.runOnUiThread(new KnowledgePointsLoadSuccessTask(KnowledgePointsLoadCallback.this));
        } else {
            if (loadTask.scrollListener.activity.isLoading) {
                loadTask.scrollListener.activity.runOnUiThread(new KnowledgePointsLoadEmptyTask(KnowledgePointsLoadCallback.this));
            }
        }
    }

    @Override
    public void onSuccess(Object o) {
        loadTask.scrollListener.activity.runOnUiThread(new KnowledgePointsLoadedTask(KnowledgePointsLoadCallback.this, (LinkedHashMap)o));
    }

    @Override
    public void onError(int code, String error) {
        loadTask.scrollListener.activity.runOnUiThread(new KnowledgePointsLoadFailedTask(KnowledgePointsLoadCallback.this));
    }
}
