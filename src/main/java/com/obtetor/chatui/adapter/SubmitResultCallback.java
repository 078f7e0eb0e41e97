/*
 * Handles the server's answer to uploadAllItems for one row. Success with a message goes to
 * SuccessToastRunnable, and success with null only closes progress. Error 201 switches the row to
 * its submitted look, and 404 drops the Contact from the list and the data store. Every error ends
 * with SubmitErrorRunnable toasting errMsg.
 */
package com.obtetor.chatui.adapter;

import android.app.Activity;

import com.obtetor.chatui.ChatHelper;
import com.easemob.EMValueCallBack;

class SubmitResultCallback implements EMValueCallBack {

    final SubmitUploadCallback callback;

    SubmitResultCallback(SubmitUploadCallback callback) {
        this.callback = callback;
    }

    public void onResult(String successMsg) {

        if (null != successMsg) {
            ((Activity) this.callback.context).runOnUiThread(new SuccessToastRunnable(this, successMsg));
        } else {
            ((Activity) this.callback.context).runOnUiThread(new ResetProgressRunnable(this));
        }
    }


    @Override
    public void onError(int errCode, String errMsg) {

        if (errCode == 201) {
            ((Activity) this.callback.context).runOnUiThread(new SubmittedStateRunnable(this));
        } else if (errCode
                == 404) {
            this.callback.adapter.items.remove(this.callback.assess);
            ((ChatHelper) ChatHelper.getInstance()).getDataStore().removeByName(callback.assess.getName());
        }
        ((Activity) this.callback.context).runOnUiThread(new SubmitErrorRunnable(this, errMsg));
    }

    @Override
    public void onSuccess(Object result) {
        // The success payload must be a String or null.
        onResult((String) result);
    }
}
