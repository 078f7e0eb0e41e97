/*
 * Retry action for the approver list. It calls MainActivity.prepareReload first, then loads the
 * approvers under the id captured when the listener was created.
 */
package com.obtetor.chatui.activity;

import android.view.View;

class ReloadClickListener implements View.OnClickListener {

    final ApproverListActivity activity;
    final String id;

    ReloadClickListener(ApproverListActivity activity, String id) {
        this.activity = activity;
        this.id = id;
    }

    @Override
    public void onClick(View v) {
        MainActivity.prepareReload();
        activity.loadApprovers(id);
    }
}
