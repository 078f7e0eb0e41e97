/*
 * Runs the contact-list request on its own thread once started. It passes ContactFetchResponse
 * this thread, for its helper and callback, together with the app context read from the ChatHelper
 * singleton.
 */
package com.obtetor.applib.chat;

import android.content.Context;

import com.obtetor.applib.parser.AppHolder;
import com.easemob.EMCallBack;

class ContactFetchThread extends Thread {
    final ChatHelper helper;
    final EMCallBack callback;

    ContactFetchThread(ChatHelper chatHelper, EMCallBack emCallBack) {
        this.helper = chatHelper;
        this.callback = emCallBack;
    }

    @Override
    public void run() {
        Context appContext = ChatHelper.getInstance().getAppContext();
        AppHolder.getInstance().getObtetorManager().getContactList(new ContactFetchResponse(this, appContext));
    }
}
