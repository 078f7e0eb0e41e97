/*
 * Handles the SOAP reply to an assessment creation. The first property is logged and checked with
 * parseStatusResponse, and CreateAssessmentResultCallback then reports the unparsed text through
 * the stored callback.
 */
package com.obtetor.chatui.assess;

import android.util.Log;

import com.obtetor.applib.boyuyunmanager.SoapResultCallback;
import com.obtetor.applib.parser.ResponseParser;
import com.easemob.EMValueCallBack;

import org.ksoap2.serialization.SoapObject;

/**
 * SOAP callback for creating assessment activities
 */
class CreateAssessmentSoapCallback implements SoapResultCallback {

    final AssessDataRepository repository;
    final EMValueCallBack callback;

    CreateAssessmentSoapCallback(AssessDataRepository repository, EMValueCallBack callback) {
        this.repository = repository;
        this.callback = callback;
    }

    @Override
    public void onSoapResult(SoapObject response) {
        if (response != null) {
            String activityJson = response.getProperty(0).toString();
            Log.v(AssessDataRepository.TAG, "创建考核活动返回数据:" + activityJson);
            // The JSON goes to the parser and is also stored in the result callback, so success
            // returns exactly what the server sent.
            ResponseParser.parseStatusResponse(activityJson, new CreateAssessmentResultCallback(this, activityJson));
        } else {
            // A missing reply is reported as 404 without parsing.
            callback.onError(404, "信息不存在");
        }
    }
}
