/*
 * Handles the SOAP reply for the activity list. A reply is logged and paged by
 * ResponseParser.fetchPagedList, and ActivityListResultCallback reads isNew and callback back from
 * this instance. A missing reply falls back to the caller's cached map.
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
class ActivityListSoapCallback implements SoapResultCallback {

    final AssessDataRepository repository;
    final int pageIndex;
    final int pageSize;
    final boolean isNew;
    final EMValueCallBack callback;
    /**
     * This map is provided by the caller and used only when no response arrives. It is not
     * modified here.
     */
    final LinkedHashMap cachedMap;

    ActivityListSoapCallback(AssessDataRepository repository, int pageIndex, int pageSize,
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
            // The page index and size go unchanged to the parser, and this instance becomes the
            // result callback's parent.
            ResponseParser.fetchPagedList(contactsJson, pageIndex, pageSize,
                    new ActivityListResultCallback(this));
        } else {
            // If there is no reply and the cache is empty, the result is error 404. If the cache
            // has entries, they are sent to onSuccess instead.
            if (cachedMap.isEmpty()) {
                callback.onError(404, "信息不存在");
            } else {
                callback.onSuccess(cachedMap);
            }
        }
    }
}
