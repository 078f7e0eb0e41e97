/*
 * Handles the result of loading the groups. It refills the activity's point list from all groups
 * and its student list from the first group only, then stores that group's identifiers on the
 * activity. It then posts UI-thread tasks that hide or show panels, start the follow-up student
 * and point queries, and redraw both grid adapters. onSuccess goes through onGroupsLoaded, and
 * onError posts KnowledgeCheckGroupsErrorTask. The fields written here must be set before
 * KnowledgeCheckRefreshViewsTask reads them.
 */
package com.obtetor.chatui.activity;

import android.view.View;

import com.easemob.EMValueCallBack;

import com.obtetor.applib.model.ItemInfo;
import com.obtetor.applib.model.RecordInfo;

import java.util.List;

class KnowledgeCheckGroupsCallback implements EMValueCallBack {
    final KnowledgeCheckActivity activity;

    KnowledgeCheckGroupsCallback(KnowledgeCheckActivity outer) {
        activity = outer;
    }

    public void onGroupsLoaded(List list) {
        // pointList is cleared first, so a null or empty result leaves both grids empty; that path
        // hides the loading UI, notifies the adapters and returns.
        activity.pointList.clear();
        if (list == null || list.size() == 0) {
            activity.runOnUiThread(new KnowledgeCheckHideLoadingTask(KnowledgeCheckGroupsCallback.this));
            activity.runOnUiThread(new KnowledgeCheckNotifyAdaptersTask(KnowledgeCheckGroupsCallback.this));
            return;
        }
        KnowledgeCheckActivity.sortPoints(list);
        activity.pointList.addAll(list);
        // pointChecked has one slot per group, and its elements start as null, not false.
        activity.pointChecked = new Boolean[list.size()];
        //将第一个班级的学生信息展示在listview上
        activity.studentList.clear();
        // Only the first group's items become the visible students; for example, groups with 5, 2
        // and 0 items show just the 5.
        List students = ((RecordInfo) list.get(0)).getItems();
        if (students == null || students.size() == 0) {
            activity.runOnUiThread(new KnowledgeCheckHideProgressTask(KnowledgeCheckGroupsCallback.this));
        } else {
            activity.studentChecked = new Boolean[students.size()];
            activity.studentList.addAll(students);
            // These four values feed the loadStudents and queryPoints calls in the refresh task
            // posted below.
            activity.classId = ((RecordInfo) activity.pointList.get(0)).getDisplaySubtitle();
            activity.pointCode = ((ItemInfo) activity.studentList.get(0)).getSummary();
            activity.pointTitle = ((ItemInfo) activity.studentList.get(0)).getOwner();
            activity.pointSubtitle = ((ItemInfo) activity.studentList.get(0)).getStatus();

            activity.knowledgeLayout.setVisibility(View.VISIBLE);
        }

        activity.studentHeaderLayout.setVisibility(View.VISIBLE);
        // The refresh task is posted before the adapter notification, so the two run in that order
        // on the UI thread.
        activity.runOnUiThread(new KnowledgeCheckRefreshViewsTask(KnowledgeCheckGroupsCallback.this));
        activity.runOnUiThread(new KnowledgeCheckNotifyAdaptersTask(KnowledgeCheckGroupsCallback.this));
    }

    @Override
    public void onSuccess(Object o) {
        onGroupsLoaded((List)o);
    }

    @Override
    public void onError(int code, String error) {
        activity.runOnUiThread(new KnowledgeCheckGroupsErrorTask(KnowledgeCheckGroupsCallback.this, error));
    }
}
