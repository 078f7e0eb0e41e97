/*
 * Delivers activity template data without parsing it. The first property of the SOAP reply is
 * logged and passed as a string to onSuccess, and a null reply is logged and reported as error
 * 404.
 */
package com.obtetor.chatui.assess;

import android.util.Log;

import com.obtetor.applib.boyuyunmanager.SoapResultCallback;
import com.easemob.EMValueCallBack;

import org.ksoap2.serialization.SoapObject;

/**
 * SOAP callback for loading activity templates
 */
class TemplateSoapCallback implements SoapResultCallback {

    final AssessDataRepository repository;
    final EMValueCallBack callback;

    TemplateSoapCallback(AssessDataRepository repository, EMValueCallBack callback) {
        this.repository = repository;
        this.callback = callback;
    }

    @Override
    public void onSoapResult(SoapObject response) {
        if (response != null) {
            String templateJson = response.getProperty(0).toString();
            Log.v(AssessDataRepository.TAG, "获取考核活动模板数据:" + templateJson);
            // Callers receive the raw JSON string and must parse it themselves.
            callback.onSuccess(templateJson);
        } else {
            Log.v(AssessDataRepository.TAG, "获取考核活动模板数据:信息不存在");
            // Both branches log, so the outcome can be seen under the repository's TAG.
            callback.onError(404, "信息不存在");
        }
    }
}
