/*
 * Handles the SOAP reply to an add-contact request. It reads the first property as a JSON string,
 * stores its "message" field on the adapter and toasts it on the UI thread. It then hands the same
 * string to ResponseParser, whose callback decides whether to run the accept flow.
 */
package com.obtetor.chatui.adapter;

import android.app.Activity;

import com.obtetor.applib.boyuyunmanager.SoapResultCallback;
import com.obtetor.applib.parser.ResponseParser;

import org.json.JSONException;
import org.json.JSONObject;
import org.ksoap2.serialization.SoapObject;

class AddContactCallback implements SoapResultCallback {
    final AddContactListener owner;

    AddContactCallback(AddContactListener owner) {
        this.owner = owner;
    }

    @Override
    public void onSoapResult(SoapObject res) {
        // A null reply is dropped, with no toast and no accept.
        if(res !=null ){
            String s = res.getProperty(0).toString();
            try {
                JSONObject jsonObject = new JSONObject(s);
                owner.owner.reason = jsonObject.getString("message");
                ((Activity)owner.owner.context).runOnUiThread(new ShowMessageRunnable(this));
            } catch (JSONException e) {
                e.printStackTrace();
            }

            ResponseParser.parseResult(s, new AddContactResultCallback(this));

        }
    }
}
