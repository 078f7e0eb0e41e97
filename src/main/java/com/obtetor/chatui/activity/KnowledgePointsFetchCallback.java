/*
 * Receives a page of knowledge points for the list activity. onPointsFetched replaces the
 * activity's items with the map's values, sorts them newest first by date, refreshes the adapter
 * and settles the empty state. onSuccess posts the result to the UI thread. Errors with code 400
 * go to the no-data task, and all others go to the retryable error task.
 */
package com.obtetor.chatui.activity;

import com.easemob.EMValueCallBack;

import com.obtetor.chatui.domain.Contact;

import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

class KnowledgePointsFetchCallback implements EMValueCallBack {
    final KnowledgePointsListActivity activity;
    /**
     * The requested page number; page 1 sets the activity's stage to 2.
     */
    final int page;

    KnowledgePointsFetchCallback(KnowledgePointsListActivity outer, int ori) {
        activity = outer;
        page = ori;
    }

    public void onPointsFetched(LinkedHashMap points) {
        activity.runOnUiThread(new KnowledgePointsShowProgressTask(KnowledgePointsFetchCallback.this));
        if (page == 1) {
            activity.stage = 2;
        }
        if (points != null) {
            // Items are cleared only when a map has arrived, so a null result keeps the previous
            // items.
            activity.items.clear();
            Map.Entry<String, Contact> entry;
            // The update clause of the loop adds each entry's value after the body has read the
            // entry, so the map's insertion order is kept until the sort.
            for (Iterator iterator = points.entrySet().iterator(); iterator.hasNext(); activity.items.add(entry.getValue())) {
                entry = (Map.Entry) iterator.next();
            }
            Collections.sort(activity.items, new KnowledgePointsDateComparator(KnowledgePointsFetchCallback.this));
            activity.runOnUiThread(new KnowledgePointsRefreshAdapterTask(KnowledgePointsFetchCallback.this));
        }

        activity.loadingDialog.dismiss();
        activity.runOnUiThread(new KnowledgePointsEmptyStateTask(KnowledgePointsFetchCallback.this));
    }

    @Override
    public void onSuccess(Object o) {
        // The raw result is cast to LinkedHashMap before posting; any other type throws
        // ClassCastException here.
        activity.runOnUiThread(new KnowledgePointsFetchedTask(KnowledgePointsFetchCallback.this, (LinkedHashMap)o));
    }

    @Override
    public void onError(int code, String error) {
        if (code == 400) {
            // 无数据
            activity.runOnUiThread(new KnowledgePointsErrorNoDataTask(KnowledgePointsFetchCallback.this));
            return;
        }
        activity.runOnUiThread(new KnowledgePointsErrorTask(KnowledgePointsFetchCallback.this));
    }
}
