/*
 * Receives the SOAP reply with the student list for a course. The first property is passed to
 * ResponseParser, and StudentNameListResultCallback handles the parsed list. A null reply becomes
 * error 0.
 */
package com.obtetor.chatui.assess;

import com.obtetor.applib.boyuyunmanager.SoapResultCallback;
import com.obtetor.applib.parser.ResponseParser;
import com.easemob.EMValueCallBack;

import org.ksoap2.serialization.SoapObject;

class StudentNameListCallback implements SoapResultCallback {

    StudentNameListCallback(AssessDataRepository assessDataRepository, String courseId, EMValueCallBack callback) {
        this.repository = assessDataRepository;
        this.courseId = courseId;
        this.callback = callback;
    }

    final AssessDataRepository repository;
    final String courseId;
    final EMValueCallBack callback;

    @Override
    public void onSoapResult(SoapObject object) {
        if (object != null) {
            // The payload is read from property 0 and parsed asynchronously; courseId stays on
            // this object for the result step.
            ResponseParser.parseEditStudentAsync(object.getProperty(0).toString(), new StudentNameListResultCallback(this));
        } else {
            this.callback.onError(0, "无法获取考核学生名单");
        }
    }
}
