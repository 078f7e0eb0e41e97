/*
 * Requests the next page of knowledge records for the current user, with the activity's
 * activityId, stage and pageSize, and passes the result to KnowledgeRecordLoadCallback.
 */
package com.obtetor.chatui.activity;

import com.obtetor.applib.parser.Settings;
import com.obtetor.chatui.ChatHelper;

import java.util.ArrayList;
import java.util.List;

class KnowledgeRecordLoadMoreTask implements Runnable {
    final KnowledgeRecordScrollListener scrollListener;

    KnowledgeRecordLoadMoreTask(KnowledgeRecordScrollListener outer) {
        scrollListener = outer;
    }

    @Override
    public void run() {
        // The item count is taken before the request and given to the callback; with 20 existing
        // items, it passes 20.
        int page = scrollListener.activity.items.size();
        // A new list for each request collects only this page's entries.
        final List contactList = new ArrayList();
        String userId = Settings.getInstance().getCurrentUserId();
        ((ChatHelper) ChatHelper.getInstance()).getGroupManager().getKnowledgeRecords(scrollListener.activity, userId, scrollListener.activity.activityId,
                scrollListener.activity.stage, scrollListener.activity.pageSize, new KnowledgeRecordLoadCallback(this, contactList, page));
    }
}
