/*
 * Handles the SOAP reply for a user-info request. It always posts the hide-loading runnable first.
 * Then it sends the reply's first property as text to the status parser with a profile callback,
 * or it posts a failure toast when the result is null.
 */
package com.obtetor.chatui.activity;

import org.ksoap2.serialization.SoapObject;

import com.obtetor.applib.boyuyunmanager.SoapResultCallback;
import com.obtetor.applib.parser.ResponseParser;

class UserInfoCallback implements SoapResultCallback {
    final ConversationPesonInfoActivity activity;
    final String userName;
    UserInfoCallback(ConversationPesonInfoActivity activity, String userName) {
        this.activity = activity;
        this.userName = userName;
    }

    public void onSoapResult(SoapObject result) {
        this.activity.runOnUiThread(new HideLoadingRunnable(this));
        if (null != result) {
            Object item = result.getProperty(0);
            String msg = item.toString();
            ResponseParser.parseStatusResponse(msg, new ProfileFetchCallback(this));
        } else {
            this.activity.runOnUiThread(new FetchFailedRunnable(this));
        }

    }
}
