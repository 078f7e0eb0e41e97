/*
 * Starts the student and point queries for the first group, using the identifiers the groups
 * callback stored on the activity. It must therefore run after those fields are set.
 */
package com.obtetor.chatui.activity;

class KnowledgeCheckRefreshViewsTask implements Runnable {
    final KnowledgeCheckGroupsCallback groupsCallback;

    KnowledgeCheckRefreshViewsTask(KnowledgeCheckGroupsCallback outer) {
        groupsCallback = outer;
    }

    @Override
    public void run() {
        groupsCallback.activity.loadStudents(groupsCallback.activity.pointCode, false);
        groupsCallback.activity.queryPoints(groupsCallback.activity.pointTitle, groupsCallback.activity.pointSubtitle, groupsCallback.activity.classId, groupsCallback.activity.pointCode, false);
    }
}
