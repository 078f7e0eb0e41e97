package com.obtetor.chatui.adapter;

import android.app.Activity;

import com.obtetor.applib.parser.ParseCallback;
import com.obtetor.applib.model.ClassInfo;
import com.obtetor.chatui.ChatHelper;

/**
 * Turns the parsed publish status into UI updates. Only a 404 failure is acted on: the record is
 * removed from the list and the data store, then the list reloads.
 */
class MessageSendCallback implements ParseCallback {

    final com.obtetor.chatui.adapter.SoapSubmitCallback parent;

    MessageSendCallback(com.obtetor.chatui.adapter.SoapSubmitCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onFailure(int statusCode, String errorMessage) {
        if (statusCode == 404) {
            this.parent.adapter.items.remove(this.parent.assess);
            ((ChatHelper) ChatHelper.getInstance()).getDataStore().removeByName(this.parent.assess.getName());
            ((Activity) this.parent.context).runOnUiThread(new DismissLoadingRunnable(this));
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
