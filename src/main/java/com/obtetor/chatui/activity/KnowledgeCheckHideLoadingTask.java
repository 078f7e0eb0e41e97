package com.obtetor.chatui.activity;

import android.view.View;

class KnowledgeCheckHideLoadingTask implements Runnable {
    final KnowledgeCheckGroupsCallback groupsCallback;

    KnowledgeCheckHideLoadingTask(KnowledgeCheckGroupsCallback outer) {
        groupsCallback = outer;
    }

    @Override
    public void run() {
        // Used when the group list is empty: closes the loading dialog and hides both the student
        // header and the knowledge panel.
        groupsCallback.activity.loadingDialog.dismiss();
        groupsCallback.activity.studentHeaderLayout.setVisibility(View.GONE);
        groupsCallback.activity.knowledgeLayout.setVisibility(View.GONE);
    }
}
