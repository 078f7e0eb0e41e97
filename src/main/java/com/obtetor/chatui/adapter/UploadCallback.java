/*
 * Receives the result of an assessment upload from the group manager and hands it to the UI
 * thread: success posts an UploadSuccessTask and an error posts an UploadErrorTask with its
 * message. The context must be an Activity, since both paths cast it in order to call
 * runOnUiThread.
 */
package com.obtetor.chatui.adapter;

import android.app.Activity;
import android.content.Context;

import com.obtetor.chatui.domain.SubmitStudentAssessItem;

class UploadCallback implements com.easemob.EMValueCallBack {
    final AssessListAdapter adapter;
    final Context context;
    final SubmitStudentAssessItem item;

    UploadCallback(AssessListAdapter adapter, Context context, SubmitStudentAssessItem item) {
        this.adapter = adapter;
        this.context = context;
        this.item = item;
    }

    public void dispatchSuccess(final String s) {
        // A null success value posts nothing, so the item stays unsynced.
        if (s != null) {

            ((Activity) context).runOnUiThread(new UploadSuccessTask(this, s));

        }
    }

    @Override
    public void onError(int arg0, final String arg1) {

        ((Activity) context).runOnUiThread(new UploadErrorTask(this, arg1));
    }


    @Override
    public void onSuccess(Object obj) {
        // The success value is cast to String and becomes the toast text.
        dispatchSuccess((String) obj);
    }

}
