/*
 * Tells both grid adapters to redraw after the groups callback has changed pointList and
 * studentList; it is posted so that it runs on the UI thread.
 */
package com.obtetor.chatui.activity;

class KnowledgeCheckNotifyAdaptersTask implements Runnable {
    final KnowledgeCheckGroupsCallback groupsCallback;

    KnowledgeCheckNotifyAdaptersTask(KnowledgeCheckGroupsCallback outer) {
        groupsCallback = outer;
    }

    @Override
    public void run() {
        groupsCallback.activity.pointGridAdapter.notifyDataSetChanged();
        groupsCallback.activity.studentGridAdapter.notifyDataSetChanged();
    }
}
