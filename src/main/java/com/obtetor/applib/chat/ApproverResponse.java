/*
 * Receives the approver-list reply. A result has its first property parsed asynchronously and then
 * saved by ApproverSaveCallback. A null result marks approvers unsynced, clears debugEnabled and
 * cloudSyncing, and reports error code 1.
 */
package com.obtetor.applib.chat;

import com.obtetor.applib.boyuyunmanager.SoapResultCallback;
import com.obtetor.applib.parser.ResponseParser;
import com.obtetor.chatui.utils.LogUtils;

import org.ksoap2.serialization.SoapObject;

class ApproverResponse implements SoapResultCallback {
    final ApproverFetchThread parent;

    ApproverResponse(ApproverFetchThread fetchThread) {
        this.parent = fetchThread;
    }

    @Override
    public void onSoapResult(SoapObject soapObject) {
        if (soapObject != null) {
            LogUtils.logInfo("HXSDKHelper", "审批人返回结果" + soapObject.toString());
            // getProperty(0) is taken as the whole response text, and the parse result arrives
            // later on ApproverSaveCallback.
            ResponseParser.parseCourseListAsync(soapObject.getProperty(0).toString(), new ApproverSaveCallback(this));
        } else {
            this.parent.helper.appModel.setApproversSynced(false);
            this.parent.helper.debugEnabled = false;
            this.parent.helper.cloudSyncing = false;
            this.parent.callback.onError(1, "无法获取审批人");
        }
    }
}
