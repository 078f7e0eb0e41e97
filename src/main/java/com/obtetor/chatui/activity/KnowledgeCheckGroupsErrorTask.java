/*
 * Runs on the UI thread after the group load fails. It closes the loading dialog, hides the
 * student header and the knowledge panel, and shows the callback's error text as a short toast.
 */
package com.obtetor.chatui.activity;

import android.view.View;

import com.obtetor.chatui.utils.ToastUtils;

class KnowledgeCheckGroupsErrorTask implements Runnable {
    final KnowledgeCheckGroupsCallback groupsCallback;
    /**
     * The error string from onError, shown unchanged.
     */
    final String message;

    KnowledgeCheckGroupsErrorTask(KnowledgeCheckGroupsCallback outer, String string) {
        groupsCallback = outer;
        message = string;
    }

    @Override
    public void run() {
        groupsCallback.activity.loadingDialog.dismiss();
        groupsCallback.activity.studentHeaderLayout.setVisibility(View.GONE);
        groupsCallback.activity.knowledgeLayout.setVisibility(View.GONE);
        ToastUtils.showShortToast(groupsCallback.activity, message);
    }
}
