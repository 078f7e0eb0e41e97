/*
 * Receives the SOAP reply listing teaching classes. The first property is logged and passed to
 * ResponseParser, with TeacherListResultCallback handling the outcome. A null reply becomes error
 * 0.
 */
package com.obtetor.chatui.assess;

import com.obtetor.applib.boyuyunmanager.SoapResultCallback;
import com.obtetor.applib.parser.ResponseParser;
import com.obtetor.chatui.utils.LogUtils;
import com.easemob.EMValueCallBack;

import org.ksoap2.serialization.SoapObject;

class TeacherListCallback implements SoapResultCallback {

    TeacherListCallback(AssessDataRepository assessDataRepository, EMValueCallBack callback) {
        this.repository = assessDataRepository;
        this.callback = callback;
    }

    final AssessDataRepository repository;
    final EMValueCallBack callback;

    @Override
    public void onSoapResult(SoapObject object) {
        if(object != null) {
            // The payload is read from property 0 of the reply.
            String result = object.getProperty(0).toString();
            LogUtils.logInfo(AssessDataRepository.TAG, "sfq-获取任课教师和班级:" + result);
            ResponseParser.parseCourseResponse(result, new TeacherListResultCallback(this));
        } else {
            this.callback.onError(0, "访问异常");
        }
    }
}
