/*
 * Hides only the knowledge panel when the first group has no students and leaves the student
 * header visible; the null check skips the call if the layout is absent.
 */
package com.obtetor.chatui.activity;

import android.view.View;

class KnowledgeCheckHideProgressTask implements Runnable {
    final KnowledgeCheckGroupsCallback groupsCallback;

    KnowledgeCheckHideProgressTask(KnowledgeCheckGroupsCallback outer) {
        groupsCallback = outer;
    }

    @Override
    public void run() {
        if (groupsCallback.activity.knowledgeLayout != null) {
            groupsCallback.activity.knowledgeLayout.setVisibility(View.GONE);
        }
    }
}
