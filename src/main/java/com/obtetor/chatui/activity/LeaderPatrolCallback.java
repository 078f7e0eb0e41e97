/*
 * Receives the SOAP reply to the leader patrol query and passes the text of its first property to
 * ResponseParser, where LeaderPatrolParseCallback decides what happens next. A null reply is
 * dropped without any message to the user.
 */
package com.obtetor.chatui.activity;

import com.obtetor.applib.boyuyunmanager.SoapResultCallback;
import com.obtetor.applib.model.NamedIcon;
import com.obtetor.applib.parser.ResponseParser;
import org.ksoap2.serialization.SoapObject;

class LeaderPatrolCallback implements SoapResultCallback {

    final AssessItemClickListener listener;
    final NamedIcon item;

    public LeaderPatrolCallback(AssessItemClickListener listener, NamedIcon item) {
        this.listener = listener;
        this.item = item;
    }

    @Override
    public void onSoapResult(SoapObject object) {
        if (object != null) {
            ResponseParser.parseStatusResponse(object.getProperty(0).toString(), new LeaderPatrolParseCallback(this));
        }
    }
}
