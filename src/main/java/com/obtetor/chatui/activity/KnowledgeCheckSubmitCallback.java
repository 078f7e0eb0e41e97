/*
 * Receives the SOAP reply to a submit. A non-null reply has its first property parsed as a status
 * response, and the outcome goes to KnowledgeCheckSubmitResultCallback; a null reply posts the
 * failure toast task.
 */
package com.obtetor.chatui.activity;

import org.ksoap2.serialization.SoapObject;

import com.obtetor.applib.boyuyunmanager.SoapResultCallback;
import com.obtetor.applib.parser.ResponseParser;

class KnowledgeCheckSubmitCallback implements SoapResultCallback {
    final KnowledgeCheckActivity activity;

    KnowledgeCheckSubmitCallback(KnowledgeCheckActivity outer) {
        activity = outer;
    }

    @Override
    public void onSoapResult(SoapObject soapObject) {
        if (soapObject != null) {
            // getProperty(0) expects the reply to carry at least one property.
            ResponseParser.parseStatusResponse(soapObject.getProperty(0).toString(),
                    new KnowledgeCheckSubmitResultCallback(KnowledgeCheckSubmitCallback.this));
        } else {
            activity.runOnUiThread(new KnowledgeCheckSubmitFailNoResultTask(KnowledgeCheckSubmitCallback.this));
        }
    }
}
