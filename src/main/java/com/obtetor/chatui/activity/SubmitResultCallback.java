/*
 * Receives a ClassInfo from a submit call for AddStudentAssessTargetActivity. The type field is
 * carried to the list runnables as the key to delete. Each non-null result first closes the dialog
 * and shows its label as a toast. Then code "200" or "404" removes the selected item, "201"
 * finishes the activity, and other codes do nothing more.
 */
package com.obtetor.chatui.activity;

import android.content.Context;

import com.obtetor.applib.model.ClassInfo;
import com.easemob.EMValueCallBack;

//提交结果回调，按返回码刷新列表或关闭页面

class SubmitResultCallback implements EMValueCallBack {

    final AddStudentAssessTargetActivity activity;
    final Context context;
    final int type;

    SubmitResultCallback(AddStudentAssessTargetActivity addstudentassesstargetactivity, Context context, int i) {
        super();
        activity = addstudentassesstargetactivity;
        this.context = context;
        type = i;
    }

    public void handleResult(ClassInfo classinfo) {
        if (classinfo != null) {
            activity.runOnUiThread(new ShowSubmitMessageRunnable(this, classinfo));
            // Codes are compared as strings, so the value must be "200", not 200. A null code
            // throws NullPointerException in this switch.
            switch (classinfo.getCode()) {

                case "200":
                    activity.runOnUiThread(new RefreshAssessListRunnable(this));
                    break;

                case "201":
                    activity.finish();
                    break;

                case "404":
                    activity.runOnUiThread(new RefreshAssessListOnNotFoundRunnable(this));
                    break;
            }
        }
    }

    public void onError(int i, String s) {
        activity.runOnUiThread(new ShowSubmitFailRunnable(this, s));
    }

    public void onSuccess(Object obj) {
        handleResult((ClassInfo)obj);
    }
}
