/*
 * Handles the SOAP reply for leader patrol data. The first property is logged and parsed with
 * parseSubjectListAsync, and LeaderPatrolResultCallback then reports the email-keyed map through
 * the stored callback.
 */
package com.obtetor.chatui.assess;

import android.util.Log;

import com.obtetor.applib.boyuyunmanager.SoapResultCallback;
import com.obtetor.applib.parser.ResponseParser;
import com.obtetor.chatui.utils.LogUtils;
import com.easemob.EMValueCallBack;

import org.ksoap2.serialization.SoapObject;

/**
 * SOAP callback for loading leader patrol data
 */
class LeaderPatrolSoapCallback implements SoapResultCallback {

    final AssessDataRepository repository;
    final EMValueCallBack callback;

    LeaderPatrolSoapCallback(AssessDataRepository repository, EMValueCallBack callback) {
        this.repository = repository;
        this.callback = callback;
    }

    @Override
    public void onSoapResult(SoapObject response) {
        if (response != null) {
            String contactsJson = response.getProperty(0).toString();
            LogUtils.logInfo(AssessDataRepository.TAG, "获取领导巡视活动数据:" + contactsJson);
            // The result callback takes this instance so that it can reach callback once parsing
            // finishes.
            ResponseParser.parseSubjectListAsync(contactsJson, new LeaderPatrolResultCallback(this));
        } else {
            // A null reply is logged and turned into error 404.
            Log.v(AssessDataRepository.TAG, "获取活动数据:信息不存在");
            callback.onError(404, "信息不存在");
        }
    }
}
