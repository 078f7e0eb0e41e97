/*
 * After a page has been appended, scrolls to the position of the first new item and then tells the
 * adapter that the data changed.
 */
package com.obtetor.chatui.activity;

class KnowledgePointsLoadSuccessTask implements Runnable {
    final KnowledgePointsLoadCallback callback;

    KnowledgePointsLoadSuccessTask(KnowledgePointsLoadCallback outer) {
        callback = outer;
    }

    @Override
    public void run() {
        callback.loadTask.scrollListener.activity.recyclerView.scrollToPosition(callback.page);
        callback.loadTask.scrollListener.activity.adapter.notifyDataSetChanged();
    }
}
