package com.obtetor.chatui.adapter;

import android.app.Activity;

import com.obtetor.applib.parser.ParseCallback;
import com.obtetor.applib.model.ClassInfo;
import com.obtetor.chatui.ChatHelper;

/**
 * Turns the parsed publish status into UI updates. On a 404 failure the record is removed from the
 * list and the data store, then the list reloads; any other failure shows the failure toast. Both
 * dismiss the progress dialog.
 */
class MessageSendCallback implements ParseCallback {

    final com.obtetor.chatui.adapter.SoapSubmitCallback parent;

    MessageSendCallback(com.obtetor.chatui.adapter.SoapSubmitCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onFailure(int statusCode, String errorMessage) {
        if (statusCode == 404) {
            ((ChatHelper) ChatHelper.getInstance()).getDataStore().removeByName(this.parent.assess.getName());
            ((Activity) this.parent.context).runOnUiThread(new DismissLoadingRunnable(this));
        } else {
            ((Activity) this.parent.context).runOnUiThread(new SubmitFailRunnable(this.parent));
        }
    }

    @Override
    public void onSuccess(Object content) {
        // The content must be a ClassInfo. A wrong type fails here, on the callback thread, before
        // anything is posted.
        ClassInfo classInfo = (ClassInfo) content;
        ((Activity) this.parent.context).runOnUiThread(new MessageSentRunnable(this, content));

    }
}
