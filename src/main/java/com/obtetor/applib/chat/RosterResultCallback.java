/*
 * Decides from the server's update check whether fetchRosterFromServer must refresh from the
 * server or may use the local roster. It passes the original position and callback through.
 */
package com.obtetor.applib.chat;

import com.easemob.EMValueCallBack;
import com.obtetor.applib.boyuyunmanager.SoapResultCallback;
import com.obtetor.chatui.utils.LogUtils;

import org.json.JSONException;
import org.json.JSONObject;
import org.ksoap2.serialization.SoapObject;

class RosterResultCallback implements SoapResultCallback {
	final ChatHelper helper;
	final int position;
	final EMValueCallBack callback;


	RosterResultCallback(ChatHelper helper,
								int position,
								EMValueCallBack callback) {

		this.helper = helper;
		this.position = position;
		this.callback = callback;
	}

	/**
	 * A null result uses the local cache, like every other failed outcome.
	 */
	@Override
	public void onSoapResult(SoapObject object) {
		if (object != null) {
			String jsonStr = object.getProperty(0).toString();

            LogUtils.logInfo("HXSDKHelper", "联系人更新返回数据" + object.toString());

			try {
				JSONObject jsonObj = new JSONObject(jsonStr);
				// If any of the three keys is missing or of the wrong type, JSONException falls
				// back to the cache. The message is only logged.
				String statusCode = jsonObj.getString("statusCode");
				String message = jsonObj.getString("message");
				boolean updateManage = jsonObj.getBoolean("updateManage");

                LogUtils.logInfo("HXSDKHelper", "更新字段获取" + statusCode + message + updateManage);

                // Only statusCode "200" with updateManage true forces a refresh. For example,
                // {"statusCode":"200","updateManage":false} or statusCode "500" both read the
                // local roster, which still comes from the server when the local roster is empty.
                if (statusCode.equals("200")) {

					if (updateManage) {
						helper.fetchRosterFromServer(true, position, callback);
					} else {
						helper.fetchRosterFromServer(false, position,  callback);
					}

				} else {
					helper.fetchRosterFromServer(false, position,  callback);
				}

			} catch (JSONException e) {
				helper.fetchRosterFromServer(false, position,  callback);
				e.printStackTrace();
			}
		} else {
			helper.fetchRosterFromServer(false, position,  callback);
		}
    }
}
