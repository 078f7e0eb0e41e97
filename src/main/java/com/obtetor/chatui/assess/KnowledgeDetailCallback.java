/*
 * Handles the SOAP reply to a knowledge-point detail request. The first property is read as the
 * result string, logged, and parsed asynchronously by ResponseParser, whose outcome goes to
 * KnowledgeListCallback. A null reply goes straight to the caller as error 404.
 */
package com.obtetor.chatui.assess;

import com.obtetor.applib.boyuyunmanager.SoapResultCallback;
import com.obtetor.applib.parser.ResponseParser;
import com.obtetor.chatui.utils.LogUtils;
import com.easemob.EMValueCallBack;

import org.ksoap2.serialization.SoapObject;

/**
 * 知识点考核活动解析
 */
class KnowledgeDetailCallback implements SoapResultCallback {

    KnowledgeDetailCallback(AssessDataRepository assessDataRepository, EMValueCallBack callback) {
        this.repository = assessDataRepository;
        this.callback = callback;
    }

    /**
     * Package-private so that KnowledgeListCallback can reach the caller's callback through this
     * object.
     */
    final AssessDataRepository repository;
    final EMValueCallBack callback;

    @Override
    public void onSoapResult(SoapObject object) {
        if (object != null) {
            // The payload is taken from property 0 of the reply.
            String result = object.getProperty(0).toString();
            LogUtils.logInfo(AssessDataRepository.TAG, "知识点详情" + result);
            ResponseParser.parseResultListAsync(
                    result
                    , new KnowledgeListCallback(this));
        } else {
            callback.onError(404, "无法访问服务器");
        }
    }
}
