/*
 * User-info response handler. It logs the raw SOAP result, then parses its first property with
 * UserDetailCallback, which applies the user record; a null result is dropped without any
 * callback.
 */
package com.obtetor.chatui;

import com.obtetor.applib.boyuyunmanager.SoapResultCallback;
import com.obtetor.applib.parser.ResponseParser;
import com.obtetor.chatui.utils.LogUtils;

import org.ksoap2.serialization.SoapObject;

class UserInfoCallback implements SoapResultCallback {
    final FetchUserTask parentTask;

    UserInfoCallback(FetchUserTask task) {
        this.parentTask = task;
    }

    @Override
    public void onSoapResult(SoapObject result) {
        if (result != null) {
            LogUtils.logInfo(ChatHelper.TAG, "获取结果:" + result.toString());
            ResponseParser.parseUserInfo(result.getProperty(0).toString(),
                    new UserDetailCallback(this));
        }
    }
}
