/*
 * Handles the SOAP reply for a paged activity listing. A reply is logged and given to
 * ResponseParser.fetchPagedList with this object's page settings, and ActivityDetailResultCallback
 * later reads isNew and callback from this instance. With no reply, it falls back to the map the
 * caller supplied.
 */
package com.obtetor.chatui.assess;

import com.obtetor.applib.boyuyunmanager.SoapResultCallback;
import com.obtetor.applib.parser.ResponseParser;
import com.obtetor.chatui.utils.LogUtils;
import com.easemob.EMValueCallBack;

import java.util.LinkedHashMap;

import org.ksoap2.serialization.SoapObject;

/**
 * SOAP callback for loading activity list
 */
class ActivityDetailSoapCallback implements SoapResultCallback {

    final AssessDataRepository repository;
    final int pageIndex;
    final int pageSize;
    final boolean isNew;
    final EMValueCallBack callback;
    /**
     * This map is supplied at construction and is returned when the server sends no reply. It is
     * never filled in this class.
     */
    final LinkedHashMap cachedMap;

    ActivityDetailSoapCallback(AssessDataRepository repository, int pageIndex, int pageSize,
                               boolean isNew, EMValueCallBack callback, LinkedHashMap cachedMap) {
        this.repository = repository;
        this.pageIndex = pageIndex;
        this.pageSize = pageSize;
        this.isNew = isNew;
        this.callback = callback;
        this.cachedMap = cachedMap;
    }

    @Override
    public void onSoapResult(SoapObject response) {
        if (response != null) {
            String contactsJson = response.getProperty(0).toString();
            LogUtils.logInfo(AssessDataRepository.TAG, "考核活动列表" + contactsJson);
            // pageIndex and pageSize are passed straight to the parser, and the result callback
            // takes this instance as its parent.
            ResponseParser.fetchPagedList(contactsJson, pageIndex, pageSize,
                    new ActivityDetailResultCallback(this));
        } else {
            // With no reply, an empty cached map yields error 404. Otherwise the cached entries
            // are reported as a normal success.
            if (cachedMap.isEmpty()) {
                callback.onError(404, "信息不存在");
            } else {
                callback.onSuccess(cachedMap);
            }
        }
    }
}
