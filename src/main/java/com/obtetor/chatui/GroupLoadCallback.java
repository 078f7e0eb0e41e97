/*
 * Member-list response handler. The first SOAP property is parsed as a user list with the flag
 * false and handed to GroupListCallback; a null response stops the chain here.
 */
package com.obtetor.chatui;

import com.obtetor.applib.boyuyunmanager.SoapResultCallback;
import com.obtetor.applib.parser.ResponseParser;

import org.ksoap2.serialization.SoapObject;

class GroupLoadCallback implements SoapResultCallback {
    final BlockStatusCallback parentCallback;

    GroupLoadCallback(BlockStatusCallback blockStatusCallback) {
        this.parentCallback = blockStatusCallback;
    }

    @Override
    public void onSoapResult(SoapObject soapObject) {
        if (soapObject != null) {
            ResponseParser.parseUsersInfo(
                    soapObject.getProperty(0).toString(),
                    false, new GroupListCallback(this));
        }
    }
}
