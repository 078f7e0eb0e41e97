/*
 * Handles the SOAP reply to an activity creation. The first property is logged and parsed as a
 * status response, and CreateActivityResultCallback then reports success with that same text
 * through the stored callback.
 */
package com.obtetor.chatui.assess;

import android.util.Log;

import com.obtetor.applib.boyuyunmanager.SoapResultCallback;
import com.obtetor.applib.parser.ResponseParser;
import com.easemob.EMValueCallBack;

import org.ksoap2.serialization.SoapObject;

/**
 * SOAP callback for creating activities
 */
class CreateActivitySoapCallback implements SoapResultCallback {

    final AssessDataRepository repository;
    final EMValueCallBack callback;

    CreateActivitySoapCallback(AssessDataRepository repository, EMValueCallBack callback) {
        this.repository = repository;
        this.callback = callback;
    }

    @Override
    public void onSoapResult(SoapObject response) {
        if (response != null) {
            String activityJson = response.getProperty(0).toString();
            Log.v(AssessDataRepository.TAG, "创建考核活动返回数据:" + activityJson);
            // The same JSON string is used twice: it is parsed for status, and it is kept for the
            // success report.
            ResponseParser.parseStatusResponse(activityJson, new CreateActivityResultCallback(this, activityJson));
        } else {
            // A null reply becomes error 404 and is not parsed.
            callback.onError(404, "信息不存在");
        }
    }
}
