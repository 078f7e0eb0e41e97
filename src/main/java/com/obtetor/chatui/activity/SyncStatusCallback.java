/*
 * Works like SyncResultCallback, except that a non-null success string reloads the content list
 * and shows a toast instead of flagging an item. Errors go to a ToastRunnable with the message.
 */
package com.obtetor.chatui.activity;

import android.content.Context;

import com.easemob.EMValueCallBack;

//同步状态回调


class SyncStatusCallback implements EMValueCallBack {

    final AddStudentAssessTargetActivity activity;
    final Context context;

    SyncStatusCallback(AddStudentAssessTargetActivity addstudentassesstargetactivity, Context context) {
        super();
        activity = addstudentassesstargetactivity;
        this.context = context;
    }

    public void handleResult(String s) {
        // A null success value schedules nothing.
        if (s != null)
            activity.runOnUiThread(new ReloadAndToastRunnable(this, s));
    }

    public void onError(int i, String s) {
        activity.runOnUiThread(new ToastRunnable(this, s));
    }

    public void onSuccess(Object obj) {
        handleResult((String)obj);
    }
}
