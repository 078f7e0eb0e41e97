/*
 * Handles the contact-list reply. A result has its first property parsed asynchronously as a
 * student list into ContactSaveCallback. A null result turns sandbox state off, clears
 * logoutPending and reports 404 if a callback is set.
 */
package com.obtetor.applib.chat;

import android.content.Context;

import com.obtetor.applib.boyuyunmanager.SoapResultCallback;
import com.obtetor.applib.parser.ResponseParser;
import org.ksoap2.serialization.SoapObject;

class ContactFetchResponse implements SoapResultCallback {
    final ContactFetchThread parent;
    /**
     * The app context captured by ContactFetchThread; ContactSaveCallback uses it to open UserDao.
     */
    final Context context;

    ContactFetchResponse(ContactFetchThread fetchThread, Context appContext) {
        this.parent = fetchThread;
        this.context = appContext;
    }

    @Override
    public void onSoapResult(SoapObject soapObject) {
        if (soapObject != null) {
            ResponseParser.parseStudentListAsync(soapObject.getProperty(0).toString(), new ContactSaveCallback(this));
        } else {
            this.parent.helper.appModel.setSandboxEnabled(false);
            this.parent.helper.sandboxEnabled = false;
            this.parent.helper.logoutPending = false;
            if (this.parent.callback != null) {
                this.parent.callback.onError(404, "获取数据失败");
            }
        }
    }
}
