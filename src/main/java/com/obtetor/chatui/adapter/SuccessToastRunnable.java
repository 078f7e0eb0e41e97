/*
 * Runs on the UI thread after a successful submit. It logs the server message, asks the adapter to
 * upload the assessment for the Contact's name with the row's views, then hides progress through
 * HideProgressRunnable.
 */
package com.obtetor.chatui.adapter;

import android.app.Activity;
import android.util.Log;

class SuccessToastRunnable implements Runnable {

    final SubmitResultCallback parent;
    final String message;

    SuccessToastRunnable(SubmitResultCallback parent, String message) {
        this.parent = parent;
        this.message = message;
    }

    @Override
    public void run() {
        Log.v(AssessRecordAdapter.TAG, "考核项提交成功：" + this.message);
        // uploadAssess runs first. The HideProgressRunnable queued next runs at once, because
        // runOnUiThread called on the UI thread executes its runnable directly.
        this.parent.callback.adapter.uploadAssess(this.parent.callback.context, this.parent.callback.activityId,
                this.parent.callback.assess.getName(), this.parent.callback.titleView, this.parent.callback.assess,
                this.parent.callback.buttonOne, this.parent.callback.buttonTwo, this.parent.callback.buttonThree);
        ((Activity) this.parent.callback.context).runOnUiThread(new HideProgressRunnable(this));
    }
}
