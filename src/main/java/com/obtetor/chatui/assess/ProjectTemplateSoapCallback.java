/*
 * Handles the SOAP reply for project templates. The payload is logged at warn level and parsed
 * with parseCommentsAsync, after which ProjectTemplateResultCallback saves the notices and reports
 * them through the stored callback.
 */
package com.obtetor.chatui.assess;

import com.obtetor.applib.boyuyunmanager.SoapResultCallback;
import com.obtetor.applib.parser.ResponseParser;
import com.obtetor.chatui.utils.LogUtils;
import com.easemob.EMValueCallBack;

import org.ksoap2.serialization.SoapObject;

/**
 * SOAP callback for loading project template list
 */
class ProjectTemplateSoapCallback implements SoapResultCallback {

    final AssessDataRepository repository;
    final EMValueCallBack callback;

    ProjectTemplateSoapCallback(AssessDataRepository repository, EMValueCallBack callback) {
        this.repository = repository;
        this.callback = callback;
    }

    @Override
    public void onSoapResult(SoapObject response) {
        if (response != null) {
            String notesJson = response.getProperty(0).toString();
            // The full JSON is logged before parsing.
            LogUtils.logWarn(AssessDataRepository.TAG, "同步学生考核项目模板列表:" + notesJson);
            ResponseParser.parseCommentsAsync(notesJson, new ProjectTemplateResultCallback(this));
        } else {
            // A null reply reports 404 with its own message, separate from the two messages used
            // by the result callback.
            callback.onError(404, "服务器无响应");
        }
    }
}
