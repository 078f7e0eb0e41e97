/*
 * Receives the SOAP reply for a contact load and passes the text of property 0 to
 * ResponseParser.parseUsersInfo, with an AddContactListCallback that updates the activity. A null
 * reply is reported only while the activity's searching flag is set.
 */
package com.obtetor.chatui.activity;

import com.obtetor.applib.boyuyunmanager.SoapResultCallback;
import com.obtetor.applib.parser.ResponseParser;
import com.obtetor.chatui.widget.view.LoadingDialog2;

import org.ksoap2.serialization.SoapObject;

//添加联系人回调
class AddContactResultCallback implements SoapResultCallback {

    /**
     * The same dialog is closed by HideProgressFailRunnable and RefreshAfterLoadRunnable.
     */
    final LoadingDialog2 dialog;
    final AddContactActivity activity;

    AddContactResultCallback(AddContactActivity addcontactactivity, LoadingDialog2 loadingdialog2) {
        super();
        activity = addcontactactivity;
        dialog = loadingdialog2;
    }

    public void onSoapResult(SoapObject soapobject) {
        if (soapobject != null) {
            ResponseParser.parseUsersInfo(soapobject.getProperty(0).toString(), false, new AddContactListCallback(this));
            return;
        } else {
            // When the reply is null and no search is running, nothing happens and the dialog
            // stays open.
            if (activity.searching)
                activity.runOnUiThread(new HideProgressFailRunnable(this));
            return;
        }
    }
}
