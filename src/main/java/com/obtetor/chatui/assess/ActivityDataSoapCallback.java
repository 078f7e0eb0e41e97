/*
 * Handles the SOAP reply for activity data. It logs the payload and starts asynchronous roster
 * parsing, and ActivityDataResultCallback then reports the result through the EMValueCallBack
 * stored here.
 */
package com.obtetor.chatui.assess;

import android.util.Log;

import com.obtetor.applib.boyuyunmanager.SoapResultCallback;
import com.obtetor.applib.parser.ResponseParser;
import com.obtetor.chatui.utils.LogUtils;
import com.easemob.EMValueCallBack;

import org.ksoap2.serialization.SoapObject;

/**
 * SOAP callback for loading activity data
 */
class ActivityDataSoapCallback implements SoapResultCallback {

    final AssessDataRepository repository;
    final EMValueCallBack callback;

    ActivityDataSoapCallback(AssessDataRepository repository, EMValueCallBack callback) {
        this.repository = repository;
        this.callback = callback;
    }

    @Override
    public void onSoapResult(SoapObject response) {
        if (response != null) {
            // The payload is the string form of the response's first property, and it is logged in
            // full before parsing.
            String contactsJson = response.getProperty(0).toString();
            LogUtils.logInfo(AssessDataRepository.TAG, "获取活动数据:" + contactsJson);
            ResponseParser.parseRosterAsync(contactsJson, new ActivityDataResultCallback(this));
        } else {
            Log.v(AssessDataRepository.TAG, "获取活动数据:信息不存在");
            callback.onError(404, "信息不存在");
        }
    }
}
