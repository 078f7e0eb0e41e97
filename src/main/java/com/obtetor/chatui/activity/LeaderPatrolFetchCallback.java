package com.obtetor.chatui.activity;

import android.view.View;

import com.easemob.EMValueCallBack;
import com.obtetor.chatui.domain.ClassInfo;
import com.obtetor.chatui.domain.SubmitStudentAssessItem;
import com.obtetor.chatui.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Appends one server page of patrol records after the cached ones, then shows them on the UI
 * thread (run()). A page without records ends loading more.
 */
class LeaderPatrolFetchCallback implements EMValueCallBack, Runnable {
    final LeaderPatrolRecordActivity activity;
    final List records = new ArrayList();
    String error;

    LeaderPatrolFetchCallback(LeaderPatrolRecordActivity activity, String activityId) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object value) {
        if (value != null) {
            // The server's records (ClassInfo, as AssessmentRecordParser reads them) become rows
            // of the list's item type.
            for (Object row : ((Map) value).values()) {
                ClassInfo record = (ClassInfo) row;
                SubmitStudentAssessItem item = new SubmitStudentAssessItem();
                item.setServerId(record.getEmail());
                item.setParent(record.getId());
                item.setChild(record.getName());
                item.setContentName(record.getAvatar());
                item.setScore(Float.parseFloat(record.getDescription()));
                item.setTime(record.getAddress());
                item.setAssessPlace(record.getPhone());
                for (Object path : record.getImagePaths()) {
                    item.addImagePath((String) path);
                }
                records.add(item);
            }
        }
        activity.runOnUiThread(this);
    }

    @Override
    public void onError(int code, String message) {
        error = message;
        activity.runOnUiThread(this);
    }

    @Override
    public void run() {
        activity.loadingDialog.hideLoading();
        com.obtetor.chatui.widget.view.LoadingDialog.with(activity).dismiss(); // the overlay onCreate shows
        activity.pageItems.addAll(records);
        activity.isReady = !records.isEmpty();
        activity.adapter.setLoading(activity.isReady);
        activity.adapter.notifyDataSetChanged();
        // Only the blank head row left: the empty view shows.
        activity.emptyLayout.removeView(activity.emptyView);
        if (activity.pageItems.size() <= 1) {
            activity.emptyLayout.addView(activity.emptyView);
        }
        if (error != null) {
            ToastUtils.showShortToast(activity, error);
        }
    }
}
