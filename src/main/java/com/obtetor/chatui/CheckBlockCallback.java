/*
 * First response handler of the block check. When the server answers, it passes the text of the
 * first SOAP property to the group-info parser with a BlockStatusCallback; a null result ends the
 * chain silently.
 */
package com.obtetor.chatui;

import com.obtetor.applib.boyuyunmanager.SoapResultCallback;
import com.obtetor.applib.parser.ResponseParser;

import org.ksoap2.serialization.SoapObject;

class CheckBlockCallback implements SoapResultCallback {
    final CheckBlockTask parentTask;

    CheckBlockCallback(CheckBlockTask checkBlockTask) {
        this.parentTask = checkBlockTask;
    }

    @Override
    public void onSoapResult(SoapObject result) {
        if (result != null) {
            ResponseParser.fetchGroupInfo(result.getProperty(0).toString(), new BlockStatusCallback(this));
        }
    }
}
