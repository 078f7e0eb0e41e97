/*
 * Receives the server reply for a user who agreed to a friend request. It parses the user info in
 * the reply's first property and hands it to AcceptUserCallback; a null reply is dropped.
 */
package com.obtetor.chatui.activity;

import com.obtetor.applib.boyuyunmanager.SoapResultCallback;
import com.obtetor.applib.parser.ResponseParser;

import org.ksoap2.serialization.SoapObject;

/**
 * 被接受邀请时回调
 */
 class AcceptInviteCallback  implements SoapResultCallback{
    /**
     * This is the username from onContactAgreed, and it becomes the From field of the stored
     * agreement message.
     */
    final String username;

    final ContactChangeListener listener;

    public AcceptInviteCallback(ContactChangeListener listener,String username ){
        this.listener=listener;
        this.username=username;
    }
    @Override
    public void onSoapResult(SoapObject result) {
        if (null != result) {
            String json = result.getProperty(0).toString();
            ResponseParser.parseUserInfo(json, new AcceptUserCallback(this));
        }
    }
}
