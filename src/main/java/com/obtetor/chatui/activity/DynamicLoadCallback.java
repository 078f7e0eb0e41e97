/*
 * Handles the raw reply to a dynamics request. A reply is passed as text to activity.loadDetail.
 * With no reply, it sends code 10 during a refresh and code 11 during a load-more so the handler
 * can show the matching failure toast.
 */
package com.obtetor.chatui.activity;

import org.ksoap2.serialization.SoapObject;

import com.obtetor.applib.boyuyunmanager.SoapResultCallback;
import com.obtetor.chatui.utils.LogUtils;

class DynamicLoadCallback implements SoapResultCallback {
    final DynamicActivity activity;

    DynamicLoadCallback(DynamicActivity dynamicactivity) {
        super();
        this.activity = dynamicactivity;
    }

    public void onSoapResult(SoapObject soapobject) {
        if (soapobject != null) {
            Object obj = soapobject.getProperty(0);
            LogUtils.logWarn("wjq", "obj.toString():" + obj.toString());
            String detail = obj.toString();
            activity.loadDetail(detail);
        } else {
            if (this.activity.loading)
                this.activity.refreshHandler.sendEmptyMessage(10);
            // Both checks are independent; if both flags are set, both codes are sent.
            if (this.activity.hasMore)
                this.activity.refreshHandler.sendEmptyMessage(11);
        }
    }
}
