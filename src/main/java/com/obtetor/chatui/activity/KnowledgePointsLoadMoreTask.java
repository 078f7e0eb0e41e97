/*
 * Requests the next page of knowledge points for the current user, using the activity's stage and
 * pageSize, and passes the result to KnowledgePointsLoadCallback.
 */
package com.obtetor.chatui.activity;

import com.obtetor.applib.parser.Settings;
import com.obtetor.chatui.ChatHelper;

import java.util.ArrayList;
import java.util.List;

class KnowledgePointsLoadMoreTask implements Runnable {
    final KnowledgePointsScrollListener scrollListener;

    KnowledgePointsLoadMoreTask(KnowledgePointsScrollListener outer) {
        scrollListener = outer;
    }

    @Override
    public void run() {
        // The item count is taken before the request, so the callback can scroll to where the new
        // items begin; with 20 items, it scrolls to position 20.
        int page = scrollListener.activity.items.size();
        // A new list for each request collects only this page's values.
        final List contactList = new ArrayList();
        String studentId = Settings.getInstance().getCurrentUserId();
        ((ChatHelper) ChatHelper.getInstance()).getGroupManager().getKnowledgePoints(scrollListener.activity, studentId, scrollListener.activity.stage,
                scrollListener.activity.pageSize, new KnowledgePointsLoadCallback(KnowledgePointsLoadMoreTask.this, contactList, page));
    }
}
