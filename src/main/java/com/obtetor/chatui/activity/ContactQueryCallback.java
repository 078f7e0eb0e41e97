/*
 * Receives a contact query's SOAP reply for an AddContactLoadTask and passes the text of property
 * 0 to the user parser, with a ContactListCallback. A null reply shows a toast only while the
 * activity is searching.
 */
package com.obtetor.chatui.activity;

import com.obtetor.applib.boyuyunmanager.SoapResultCallback;
import com.obtetor.applib.parser.ResponseParser;

import org.ksoap2.serialization.SoapObject;

//查询联系人列表的结果回调


class ContactQueryCallback implements SoapResultCallback {

    final AddContactLoadTask outer;
    /**
     * The list position from which RefreshContactListRunnable reports inserted items.
     */
    final int index;

    ContactQueryCallback(AddContactLoadTask addcontactloadtask, int i) {
        super();
        outer = addcontactloadtask;
        index = i;
    }

    public void onSoapResult(SoapObject soapobject) {
        if (soapobject != null) {
            ResponseParser.parseUsersInfo(soapobject.getProperty(0).toString(), false, new ContactListCallback(this));
            return;
        } else {
            if (outer.owner.activity.searching)
                outer.owner.activity.runOnUiThread(new ShowQueryToastRunnable(this));//更新UI
            return;
        }
    }
}
