/*
 * Handles the SOAP reply for a friend-info request. It first posts a runnable that hides the
 * loading dialog. Then, if a result arrived, it passes the result's first property as text to the
 * status parser with a follow-up callback; otherwise it posts an error toast.
 */
package com.obtetor.chatui.activity;

import org.ksoap2.serialization.SoapObject;

import com.obtetor.applib.boyuyunmanager.SoapResultCallback;
import com.obtetor.applib.parser.ResponseParser;

class FriendInfoCallback implements SoapResultCallback {

    final ConversationPesonInfoActivity activity;
    final String userName;
    FriendInfoCallback(ConversationPesonInfoActivity activity, String userName)
    {
        this.activity = activity;
        this.userName = userName;
    }

    @Override
        public void onSoapResult(SoapObject result) {
            this.activity.runOnUiThread(new FriendHideLoadingRunnable(this));
            if (null != result) {
                Object item = result.getProperty(0);
                String msg = item.toString();
                ResponseParser.parseStatusResponse(msg, new UserInfoCallback2(this));
            } else {
                this.activity.runOnUiThread(new ShowErrorToastTask(this));
            }
        }
}
