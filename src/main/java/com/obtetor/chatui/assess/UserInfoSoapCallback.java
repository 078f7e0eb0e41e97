/*
 * Handles the SOAP reply for a contact's details. It logs the whole response and parses the first
 * property with parseUserInfo, and UserInfoCallback then delivers either the User or the parse
 * error through the stored callback.
 */
package com.obtetor.chatui.assess;

import com.obtetor.applib.boyuyunmanager.SoapResultCallback;
import com.obtetor.applib.parser.ResponseParser;
import com.obtetor.chatui.utils.LogUtils;
import com.easemob.EMValueCallBack;

import org.ksoap2.serialization.SoapObject;

/**
 * SOAP callback for loading user info
 */
class UserInfoSoapCallback implements SoapResultCallback {

    final AssessDataRepository repository;
    final EMValueCallBack callback;

    UserInfoSoapCallback(AssessDataRepository repository, EMValueCallBack callback) {
        this.repository = repository;
        this.callback = callback;
    }

    @Override
    public void onSoapResult(SoapObject response) {
        if (response != null) {
            LogUtils.logInfo(AssessDataRepository.TAG, "查找联系人详情,检测返回码" + response.toString());
            // Only the first property is parsed, while the log above shows the entire response.
            ResponseParser.parseUserInfo(response.getProperty(0).toString(), new UserInfoCallback(this));
        } else {
            // A missing reply becomes error 404.
            callback.onError(404, "用户信息不存在");
        }
    }
}
