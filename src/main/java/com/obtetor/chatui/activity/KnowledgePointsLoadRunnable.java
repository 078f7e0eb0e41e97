/*
 * Deferred call to requestList with a keyword, page and refresh flag; pageSize is read from the
 * activity when run executes, not when the runnable is built.
 */
package com.obtetor.chatui.activity;

class KnowledgePointsLoadRunnable implements Runnable {

    final int page;
    final String keyword;
    final KnowledgePointsListActivity activity;
    final boolean refresh;

    KnowledgePointsLoadRunnable(KnowledgePointsListActivity outer, String string, int ori, boolean newRefresh) {
        activity = outer;
        keyword = string;
        page = ori;
        refresh = newRefresh;
    }

    @Override
    public void run() {
        activity.requestList(keyword, page, activity.pageSize, refresh);
    }
}
