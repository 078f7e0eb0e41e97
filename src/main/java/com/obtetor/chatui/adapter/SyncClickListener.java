/*
 * Handles the sync button of an assessment row. An item not yet synced is uploaded through the
 * adapter with the adapter's context and current user id; an item already synced only shows a
 * toast.
 */
package com.obtetor.chatui.adapter;

import android.view.View;

import com.obtetor.chatui.domain.SubmitStudentAssessItem;
import com.obtetor.chatui.utils.ToastUtils;

class SyncClickListener implements View.OnClickListener {
    final AssessListAdapter adapter;
    final SubmitStudentAssessItem item;

    SyncClickListener(AssessListAdapter adapter, SubmitStudentAssessItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        if (!item.getSync()) {
            adapter.uploadAssessItem(true, adapter.context, adapter.userId, item);
        } else {
            ToastUtils.showLongToast(adapter.context, "该记录已经上传");
        }
    }
}
