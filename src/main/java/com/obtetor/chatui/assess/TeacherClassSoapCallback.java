/*
 * Handles the SOAP reply for a teacher's assigned classes. The first property is logged and
 * validated with parseStatusResponse, and TeacherClassResultCallback then returns that unparsed
 * text through the stored callback.
 */
package com.obtetor.chatui.assess;

import android.util.Log;

import com.obtetor.applib.boyuyunmanager.SoapResultCallback;
import com.obtetor.applib.parser.ResponseParser;
import com.easemob.EMValueCallBack;

import org.ksoap2.serialization.SoapObject;

/**
 * SOAP callback for loading teacher assigned classes
 */
class TeacherClassSoapCallback implements SoapResultCallback {

    final AssessDataRepository repository;
    final EMValueCallBack callback;

    TeacherClassSoapCallback(AssessDataRepository repository, EMValueCallBack callback) {
        this.repository = repository;
        this.callback = callback;
    }

    @Override
    public void onSoapResult(SoapObject response) {
        if (response != null) {
            String rosterJson = response.getProperty(0).toString();
            Log.v(AssessDataRepository.TAG, "获取教师任课班级:" + rosterJson);
            // The roster JSON is both parsed and kept, so a successful check returns the server
            // text unchanged.
            ResponseParser.parseStatusResponse(rosterJson, new TeacherClassResultCallback(this, rosterJson));
        } else {
            // A missing reply gives error 404.
            callback.onError(404, "信息不存在");
        }
    }
}
