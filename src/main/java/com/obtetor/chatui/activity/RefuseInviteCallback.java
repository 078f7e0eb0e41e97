/*
 * Starts the refusal chain after onContactRefused. The reply is logged and its first property
 * parsed into a User through RefuseUserCallback, which later posts RefusedInviteRunnable. Null
 * replies are dropped without a message.
 */
package com.obtetor.chatui.activity;

import com.obtetor.applib.boyuyunmanager.SoapResultCallback;
import com.obtetor.applib.parser.ResponseParser;
import com.obtetor.chatui.utils.LogUtils;

import org.ksoap2.serialization.SoapObject;

class RefuseInviteCallback implements SoapResultCallback {
    /**
     * 拒绝邀请回调
     */

    final ContactChangeListener listener;

    final String username;//被邀请人的username

    public RefuseInviteCallback(ContactChangeListener listener,String username) {
        this.listener = listener;
        this.username = username;
    }

    @Override
    public void onSoapResult(SoapObject result) {

        if (null != result) {
            LogUtils.logWarn(MainActivity.TAG, result + "");
            String json = result.getProperty(0).toString();
            ResponseParser.parseUserInfo(json, new RefuseUserCallback(this));
        }
    }
}
