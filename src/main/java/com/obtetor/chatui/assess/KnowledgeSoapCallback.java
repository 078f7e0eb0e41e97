/*
 * Handles the SOAP reply for knowledge points. The first property is parsed asynchronously, and
 * KnowledgeListCallback2 reads courseId, classId and callback from this instance to store and
 * report the points.
 */
package com.obtetor.chatui.assess;

import com.obtetor.applib.boyuyunmanager.SoapResultCallback;
import com.obtetor.applib.parser.ResponseParser;
import com.easemob.EMValueCallBack;

import org.ksoap2.serialization.SoapObject;

/**
 * SOAP callback for fetching knowledge points
 */
class KnowledgeSoapCallback implements SoapResultCallback {

    final AssessDataRepository repository;
    /**
     * courseId and classId are read by KnowledgeListCallback2 for its ChatHelper search.
     */
    final String courseId;
    final String classId;
    final EMValueCallBack callback;

    KnowledgeSoapCallback(AssessDataRepository repository, String courseId, String classId,
                          EMValueCallBack callback) {
        this.repository = repository;
        this.courseId = courseId;
        this.classId = classId;
        this.callback = callback;
    }

    @Override
    public void onSoapResult(SoapObject response) {
        if (response != null) {
            ResponseParser.parseKnowledgePointsAsync(response.getProperty(0).toString(),
                    new KnowledgeListCallback2(this));
        } else {
            // With no reply, the result is error 0 with the same message used for a failed or
            // empty parse.
            callback.onError(0, "无法获取知识点");
        }
    }
}
