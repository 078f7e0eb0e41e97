/*
 * Runs one record-list request on the knowledge record screen with the page and force flag it was
 * built with and the screen's page size.
 */
package com.obtetor.chatui.activity;

class KnowledgeRecordLoadRunnable implements Runnable {
    final KnowledgeRecordActivity activity;
    final String token;
    final int page;
    final boolean force;

    KnowledgeRecordLoadRunnable(KnowledgeRecordActivity activity, String token, int page, boolean force) {
        this.activity = activity;
        this.token = token;
        this.page = page;
        this.force = force;
    }

    @Override
    public void run() {
        // activityId and pageSize are read when run() executes, not when the task is built.
        activity.requestList(token, activity.activityId, page, activity.pageSize, force);
    }
}
