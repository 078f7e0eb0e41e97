package com.obtetor.chatui.activity;

import android.app.Activity;

import com.easemob.EMValueCallBack;
import com.obtetor.chatui.widget.view.LoadingDialog;

import java.util.LinkedHashMap;

/**
 * Takes the first page of records in place of the shown ones, then updates the screen on the UI
 * thread (run()).
 */
class KnowledgeRecordFetchCallback implements EMValueCallBack, Runnable {
    final KnowledgeRecordActivity activity;
    final int rows;
    boolean failed;
    boolean full;
    java.util.Collection pending;

    KnowledgeRecordFetchCallback(KnowledgeRecordActivity activity, int rows) {
        this.activity = activity;
        this.rows = rows;
    }

    @Override
    public void onSuccess(Object value) {
        LinkedHashMap records = (LinkedHashMap) value;
        if (records != null) {
            pending = records.values();
            // A full page means the next one may hold more.
            full = records.size() >= rows;
        }
        activity.runOnUiThread(this);
    }

    @Override
    public void onError(int code, String message) {
        failed = true;
        activity.runOnUiThread(this);
    }

    @Override
    public void run() {
        activity.loadingDialog.dismiss();
        if (pending != null) {
            activity.items.clear();
            activity.items.addAll(pending);
        }
        activity.adapter.setLoading(full);
        activity.adapter.notifyDataSetChanged();
        // An empty list shows the shared state view: 1 after a failed request, 0 for no records.
        if (activity.items.isEmpty()) {
            LoadingDialog.getInstance((Activity) activity).setStatus(failed ? 1 : 0);
        } else {
            LoadingDialog.getInstance((Activity) activity).hide();
        }
    }
}
