/*
 * Handles the outcome of a sync call for AddStudentAssessTargetActivity. A non-null success string
 * marks the selected item as synced and is shown as a toast. An error shows its message as a
 * toast. A null success does nothing.
 */
package com.obtetor.chatui.activity;

import android.content.Context;

import com.easemob.EMValueCallBack;

//同步结果回调


class SyncResultCallback implements EMValueCallBack {

    final AddStudentAssessTargetActivity activity;
    final Context context;

    SyncResultCallback(AddStudentAssessTargetActivity addstudentassesstargetactivity, Context context) {
        super();
        activity = addstudentassesstargetactivity;
        this.context = context;
    }

    public void handleResult(String s) {
        if (s != null)
            activity.runOnUiThread(new SyncResultRunnable(this, s));
    }

    public void onError(int i, String s) {
        activity.runOnUiThread(new ShowSyncErrorRunnable(this, s));
    }

    public void onSuccess(Object obj) {
        // The cast requires the callback value to be a String or null.
        handleResult((String)obj);
    }
}
