/*
 * Opens the image preview of an assessment row. It copies the item's image paths into the shared
 * static AttachmentStore.imagePaths list, then shows a DialogFragmentWindow built with
 * newInstance(0, false).
 */
package com.obtetor.chatui.adapter;

import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.util.Log;
import android.view.View;

import com.obtetor.chatui.activity.DialogFragmentWindow;
import com.obtetor.chatui.domain.SubmitStudentAssessItem;
import com.obtetor.chatui.utils.upload.AttachmentStore;

import java.util.ArrayList;

class ImagePreviewClickListener implements View.OnClickListener {
    final AssessListAdapter adapter;
    final SubmitStudentAssessItem item;

    ImagePreviewClickListener(AssessListAdapter adapter, SubmitStudentAssessItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        //打开图片
        ArrayList mPaths = item.getImagePathArray();
        // The shared list is cleared first so that paths from an earlier preview do not remain.
        AttachmentStore.imagePaths
                .clear();
        for (int i = 0; i < mPaths.size(); i++) {
            AttachmentStore.imagePaths
                    .add(mPaths.get(i));
        }
        // The adapter's context must be a FragmentActivity to reach its fragment manager;
        // otherwise the cast fails, the failure is logged and no dialog appears.
        try {
            FragmentManager fragmentManager = ((FragmentActivity) adapter.context)
                    .getSupportFragmentManager();
            DialogFragmentWindow mdialog = DialogFragmentWindow
                    .newInstance(0, false);
            mdialog.show(fragmentManager, " ");
        } catch (ClassCastException e) {
            Log.e(AssessListAdapter.TAG, "Can't get fragment manager");
        }
    }
}
