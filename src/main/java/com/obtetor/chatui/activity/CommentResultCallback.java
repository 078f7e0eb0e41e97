package com.obtetor.chatui.activity;

import org.json.JSONException;
import org.json.JSONObject;
import org.ksoap2.serialization.SoapObject;

import com.obtetor.applib.boyuyunmanager.SoapResultCallback;

/**
 * Handles the SOAP reply to posting a comment: the first property is parsed as JSON, and its
 * statusCode picks handler message 7 (only for "200") or message 8. A null result sends no message
 * at all.
 */
class CommentResultCallback implements SoapResultCallback {

    final StatusDetailActivity activity;

    CommentResultCallback(StatusDetailActivity statusDetailActivity) {
        this.activity = statusDetailActivity;
    }

    @Override
    public void onSoapResult(SoapObject result) {
        if (result != null) {
            Object obj = result.getProperty(0);
            try {
                JSONObject jsonobject = new JSONObject(obj.toString());
                String statusCode = jsonobject.getString("statusCode");
                if (statusCode != null && statusCode.equals("200")) {
                    // 回复成功
                    activity.handler.sendEmptyMessage(7);
                } else {
                    // 回复失败
                    activity.handler.sendEmptyMessage(8);
                }
            } catch (JSONException e) {
                e.printStackTrace();
                // A body that is not valid JSON, or that has no statusCode key (getString throws),
                // also reports failure as message 8.
                activity.handler.sendEmptyMessage(8);
            }
        }
    }
}
