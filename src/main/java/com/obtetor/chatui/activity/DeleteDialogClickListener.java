package com.obtetor.chatui.activity;

import android.view.View;

import com.obtetor.applib.parser.AppHolder;
import com.obtetor.chatui.R;
import com.obtetor.chatui.widget.ButtonClickListener;

/**
 * Click handler for the status delete dialog: every click dismisses the dialog, and only the
 * dialog_ok_btn2 button also asks the manager to delete the current item by its id, with
 * DeleteResultCallback handling the reply.
 */
class DeleteDialogClickListener implements ButtonClickListener {
    final StatusDetailActivity activity;

    DeleteDialogClickListener(StatusDetailActivity statusDetailActivity) {
        activity = statusDetailActivity;
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.dialog_ok_btn2) {
            activity.deleteDialog.dismiss();
            // 删除按钮
            AppHolder.getInstance().getObtetorManager().deleteDynamic(activity.item.getId(), new DeleteResultCallback(this));
        } else {
            activity.deleteDialog.dismiss();
        }
    }
}
