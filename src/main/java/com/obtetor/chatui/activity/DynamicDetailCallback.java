package com.obtetor.chatui.activity;

import com.obtetor.applib.boyuyunmanager.SoapResultCallback;
import com.obtetor.chatui.utils.LogUtils;

import org.ksoap2.serialization.SoapObject;

/**
 * 学生动态 soap result callback
 */
class DynamicDetailCallback implements SoapResultCallback {
    final StatusDetailActivity activity;

    DynamicDetailCallback(StatusDetailActivity statusDetailActivity) {
        activity = statusDetailActivity;
    }
    @Override
    public void onSoapResult(SoapObject result) {
        // The first SOAP property holds the detail text passed to fetchComments. A null result is
        // reported as message 10 instead.
        if (result != null) {
            // 动态WebService返回结果
            Object obj = result.getProperty(0);
            String dynamicDetail = obj.toString();
            LogUtils.logWarn("wjq", "dynamicDetail:" + dynamicDetail);

            activity.fetchComments(dynamicDetail);
        }else {
            LogUtils.logWarn("wjq", "result = null");
            activity.handler.sendEmptyMessage(10);
        }
    }
}
