/*
 * Checks the SOAP reply for splash info and passes its first property, as text, to
 * ResponseParser.parseImageInfo with a SplashCallback.
 */
package com.obtetor.chatui.activity;

import android.text.TextUtils;

import com.obtetor.applib.boyuyunmanager.SoapResultCallback;
import com.obtetor.applib.parser.ResponseParser;

import org.ksoap2.serialization.SoapObject;

class VersionCheckCallback implements SoapResultCallback {
    final SplashLoadTask task;

    VersionCheckCallback(SplashLoadTask t) {
        task = t;
    }

    @Override
    public void onSoapResult(SoapObject soapObject) {
        // A null reply or one with empty text is dropped without notice, and SplashCallback never
        // runs.
        if (soapObject != null
                && !TextUtils.isEmpty(soapObject
                .toString())) {
            ResponseParser
                    .parseImageInfo(soapObject
                            .getProperty(0).toString(), new SplashCallback(this));
        }
    }
}
