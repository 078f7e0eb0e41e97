/*
 * Runs on the UI thread after an assessment was sent. It empties the content input of the activity
 * held by the AddAssessCallback and shows the send_successful text as a long toast.
 */
package com.obtetor.chatui.activity;

import com.obtetor.chatui.R;
import com.obtetor.chatui.utils.ToastUtils;

class ClearAndToastRunnable implements Runnable{
    /**
     * 清空及提示内容
     */

    final AddAssessCallback addAssessCallback;
    public ClearAndToastRunnable(AddAssessCallback addAssessCallback){
        this.addAssessCallback=addAssessCallback;
    }

    @Override
    public void run() {
        addAssessCallback.activity.contentEdit.getText().clear();
        ToastUtils.showLongToast(addAssessCallback.activity,
                addAssessCallback.activity.getString(R.string.send_successful));

    }
}
