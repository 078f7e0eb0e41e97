/*
 * Handles the SOAP reply for the template list. The first property is logged and parsed with
 * parseModelListAsync, and TemplateListResultCallback then reports an id-keyed map of profiles
 * through the stored callback.
 */
package com.obtetor.chatui.assess;

import android.util.Log;

import com.obtetor.applib.boyuyunmanager.SoapResultCallback;
import com.obtetor.applib.parser.ResponseParser;
import com.easemob.EMValueCallBack;

import org.ksoap2.serialization.SoapObject;

/**
 * SOAP callback for loading template list
 */
class TemplateListSoapCallback implements SoapResultCallback {

    final AssessDataRepository repository;
    final EMValueCallBack callback;

    TemplateListSoapCallback(AssessDataRepository repository, EMValueCallBack callback) {
        this.repository = repository;
        this.callback = callback;
    }

    @Override
    public void onSoapResult(SoapObject response) {
        if (response != null) {
            String contactsJson = response.getProperty(0).toString();
            Log.v(AssessDataRepository.TAG, "考核活动模板列表：" + contactsJson);
            // This instance is passed as the parent so the result callback can reach callback.
            ResponseParser.parseModelListAsync(contactsJson, new TemplateListResultCallback(this));
        } else {
            // With no reply, the result is error 404 with the same message the result callback
            // uses for an empty map.
            callback.onError(404, "用户信息不存在");
        }
    }
}
