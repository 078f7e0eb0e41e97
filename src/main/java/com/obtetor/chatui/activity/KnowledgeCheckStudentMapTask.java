/*
 * Builds the expandable student list on the UI thread from pendingStudents. It shows the hint
 * panel only when there is at least one group, installs a new GroupExpandableAdapter and expands
 * every group. It then makes child taps toggle their check boxes and closes the loading dialog.
 */
package com.obtetor.chatui.activity;

import android.view.View;

import com.obtetor.chatui.adapter.GroupExpandableAdapter;

class KnowledgeCheckStudentMapTask implements Runnable {
    final KnowledgeCheckStudentMapCallback studentMapCallback;

    KnowledgeCheckStudentMapTask(KnowledgeCheckStudentMapCallback outer) {
        studentMapCallback = outer;
    }

    @Override
    public void run() {
        if (studentMapCallback.activity.pendingStudents.size() > 0) {
            studentMapCallback.activity.hintLayout.setVisibility(View.VISIBLE);
        } else {
            studentMapCallback.activity.hintLayout.setVisibility(View.GONE);
        }
        // Replaces any earlier adapter; the checked-change listener's selectAll acts on whichever
        // adapter is assigned here.
        studentMapCallback.activity.pointAdapter = new GroupExpandableAdapter(studentMapCallback.activity, studentMapCallback.activity.pendingStudents);
        // Passing null removes the default expand/collapse indicator.
        studentMapCallback.activity.expandableList.setGroupIndicator(null);
        studentMapCallback.activity.expandableList.setAdapter(studentMapCallback.activity.pointAdapter);
        //expand tree as default
        for (int i = 0; i < studentMapCallback.activity.pendingStudents.size(); i++) {
            studentMapCallback.activity.expandableList.expandGroup(i);
        }
        studentMapCallback.activity.expandableList.setOnChildClickListener(new KnowledgeCheckChildClickListener(KnowledgeCheckStudentMapTask.this));
        studentMapCallback.activity.loadingDialog.dismiss();
    }
}
