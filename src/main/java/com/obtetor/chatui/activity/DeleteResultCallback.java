package com.obtetor.chatui.activity;

import org.json.JSONException;
import org.json.JSONObject;
import org.ksoap2.serialization.SoapObject;

import com.obtetor.applib.boyuyunmanager.SoapResultCallback;

/**
 * Handles the SOAP reply to deleting a status. The first property is printed and parsed as JSON; a
 * statusCode of "200" sends handler message 11, which closes the detail screen, and any other code
 * sends 12. A null result sends nothing, so no toast appears.
 */
class DeleteResultCallback implements SoapResultCallback {
    final DeleteDialogClickListener listener;

    DeleteResultCallback(DeleteDialogClickListener deleteDialogClickListener) {
        listener = deleteDialogClickListener;
    }

    @Override
    public void onSoapResult(SoapObject result) {
        if (result != null) {
            Object obj = result.getProperty(0);

            try {
                System.out.println("obj.toString()=" + obj.toString());
                JSONObject jsonobject = new JSONObject(obj.toString());
                String statusCode = jsonobject.getString("statusCode");
                // The comparison is on the string "200"; a numeric JSON value is still read as
                // text by getString.
                if (statusCode != null && statusCode.equals("200")) {
                    // 操作成功
                    listener.activity.handler.sendEmptyMessage(11);
                } else {
                    // 操作失败
                    listener.activity.handler.sendEmptyMessage(12);
                }
            } catch (JSONException e) {
                e.printStackTrace();
                // A body that is not JSON, or that lacks statusCode, counts as a failed deletion
                // (message 12).
                listener.activity.handler.sendEmptyMessage(12);
            }

        }
    }
}
