/*
 * Handles the blacklist reply by reading statusCode from the JSON in the first property. The code
 * decides whether the body goes to the user parser, an empty list is reported, or the sync fails.
 * For code 200 the state is finished later by BlacklistSaveCallback. Every other outcome updates
 * the helper's blacklist flags here and tells the optional EMValueCallBack.
 */
package com.obtetor.applib.chat;

import android.util.Log;

import com.obtetor.applib.boyuyunmanager.SoapResultCallback;
import com.obtetor.applib.parser.ResponseParser;
import com.obtetor.chatui.domain.User;
import com.easemob.EMValueCallBack;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;
import org.ksoap2.serialization.SoapObject;

class BlacklistResponse implements SoapResultCallback {
    final ChatHelper helper;
    final EMValueCallBack callback;

    BlacklistResponse(ChatHelper chatHelper, EMValueCallBack valueCallBack) {
        this.helper = chatHelper;
        this.callback = valueCallBack;
    }

    @Override
    public void onSoapResult(SoapObject soapObject) {
        if (soapObject != null) {
            // Marked synced as soon as any result arrives; reportFailure sets it back to false if
            // the status or the JSON fails.
            this.helper.appModel.setBlacklistSynced(true);
            Log.i("HXSDKHelper", "dev-debug-usernames:" + soapObject);
            String result = soapObject.getProperty(0).toString();
            User u = new User();

            try {
                JSONObject obj = new JSONObject(result);
                // getString throws JSONException when statusCode is absent, and that path ends in
                // reportFailure.
                String code = obj.getString("statusCode");
                Log.i("HXSDKHelper", "dev-debug" + code);
                // Code 200 parses the body and code 400 reports an empty list. Any other code, or
                // a JSONException, marks the blacklist unsynced and reports an error.
                if (code.equals("200")) {
                    ResponseParser.parseUsersInfo(result, true, new BlacklistSaveCallback(this));
                } else if (code.equals("400")) {
                    this.helper.appModel.setBlacklistSynced(true);
                    this.helper.pushEnabled = true;
                    this.helper.contactsSyncing = false;
                    ArrayList<User> emptyList = new ArrayList();
                    if (this.callback != null) {
                        this.callback.onSuccess(emptyList);
                    }
                } else {
                    reportFailure();
                }
            } catch (JSONException e) {
                e.printStackTrace();
                reportFailure();
            }
        } else {
            reportFailure();
        }
    }

    /**
     * Shared by a null reply, an unknown status and a JSON error. It clears the blacklist and push
     * flags and reports code 404 when a callback is set.
     */
    private void reportFailure() {
        this.helper.appModel.setBlacklistSynced(false);
        this.helper.pushEnabled = false;
        this.helper.contactsSyncing = false;
        if (this.callback != null) {
            this.callback.onError(404, "黑名单无数据返回");
        }
    }
}
