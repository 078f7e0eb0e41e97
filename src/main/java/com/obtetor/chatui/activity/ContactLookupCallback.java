/*
 * First step of saving added contacts: takes the JSON in the first property of the server reply
 * and parses it with a UserLookupCallback that points back here. A null reply only logs a warning,
 * so that user is not saved.
 */
package com.obtetor.chatui.activity;

import com.obtetor.applib.boyuyunmanager.SoapResultCallback;
import com.obtetor.applib.parser.ResponseParser;
import com.obtetor.chatui.domain.User;
import com.obtetor.chatui.utils.LogUtils;

import java.util.Map;

import org.ksoap2.serialization.SoapObject;

/**
 * 增加联系人时回调
 */
 class ContactLookupCallback implements SoapResultCallback {

    final ContactChangeListener listener;

    /**
     * This is the chat user map, which UserMapUpdater reads to decide whether the user is new.
     */
    final Map<String, User> users;

    /**
     * Shared by all lookups of one onContactAdded call; it collects each parsed user.
     */
    final Map<String, User> newUsers;
    
    public ContactLookupCallback(ContactChangeListener listener,Map<String, User> users,Map<String, User> newUsers){
        this.listener = listener;
        this.users = users;
        this.newUsers = newUsers;
    }

    @Override
    public void onSoapResult(SoapObject result) {
        if (null != result) {
        String json = result.getProperty(0).toString();
        ResponseParser.parseUserInfo(json, new UserLookupCallback(this));
        }else {
    	LogUtils.logWarn(MainActivity.TAG, "nullnullnull" );
    	
    }

}
    }
