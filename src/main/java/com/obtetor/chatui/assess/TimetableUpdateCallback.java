/*
 * Decides how to reload the timetable after the SOAP reply to an update check. It reads
 * statusCode, message and updateManage from the JSON in the first property and calls loadSchedule
 * with true only when the status is "200" and updateManage is true. Every other path, including
 * bad JSON, calls loadSchedule with false, and each call passes on the caller's callback.
 */
package com.obtetor.chatui.assess;

import com.obtetor.applib.boyuyunmanager.SoapResultCallback;
import com.obtetor.chatui.utils.LogUtils;
import com.easemob.EMValueCallBack;

import org.json.JSONException;
import org.json.JSONObject;
import org.ksoap2.serialization.SoapObject;

class TimetableUpdateCallback implements SoapResultCallback {

	final AssessDataRepository owner;
	final EMValueCallBack callback;

	TimetableUpdateCallback(AssessDataRepository owner,
			EMValueCallBack callback) {
		this.owner = owner;
		this.callback = callback;
	}

	@Override
	public void onSoapResult(SoapObject result) {
		if (result != null) {
			String jsonStr = result.getProperty(0).toString();
			LogUtils.logInfo(AssessDataRepository.TAG, "课表更新返回数据" + result.toString());
			try {
				JSONObject jsonObject = new JSONObject(jsonStr);
				String statusCode = jsonObject.getString("statusCode");
				String message = jsonObject.getString("message");
				boolean isUpdateManager = jsonObject
						.getBoolean("updateManage");
				LogUtils.logInfo(AssessDataRepository.TAG, "更新字段获取" + statusCode + message
						+ isUpdateManager);
				// For example, statusCode "200" with updateManage false loads with false, and so
				// does any other status, whatever updateManage holds.
				if (statusCode.equals("200")) {
					if (isUpdateManager) {
						owner.loadSchedule(true, callback);
					} else {
						owner.loadSchedule(false, callback);
					}
				} else {
					owner.loadSchedule(false, callback);
				}
			} catch (JSONException e) {
				e.printStackTrace();
				owner.loadSchedule(false, callback);
			}
		} else {
			// With no reply, the callback is handed to loadSchedule and also receives error 404
			// directly.
			owner.loadSchedule(false, callback);
			callback.onError(404, "更新无数据返回");
		}
	}
}
