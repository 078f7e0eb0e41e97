/*
 * Cleans up the screen on the UI thread after the student map request fails. It logs the error,
 * refreshes any existing point adapter, hides the hint panel and closes the loading dialog.
 */
package com.obtetor.chatui.activity;

import android.view.View;

import com.obtetor.chatui.utils.LogUtils;

class KnowledgeCheckMapErrorTask implements Runnable {
    final KnowledgeCheckStudentMapCallback studentMapCallback;
    final String message;

    KnowledgeCheckMapErrorTask(KnowledgeCheckStudentMapCallback outer, String string) {
        studentMapCallback = outer;
        message = string;
    }

    @Override
    public void run() {
        LogUtils.logInfo(KnowledgeCheckActivity.tag, "sf-callBackFailed:" + message);
        // The two null checks cover a failure that arrives before the adapter or the hint layout
        // exists; the dialog dismissal has no such guard.
        if (studentMapCallback.activity.pointAdapter != null) {
            studentMapCallback.activity.pointAdapter.notifyDataSetChanged();
        }
        if (studentMapCallback.activity.hintLayout != null) {
            studentMapCallback.activity.hintLayout.setVisibility(View.GONE);
        }
        studentMapCallback.activity.loadingDialog.dismiss();
    }
}
