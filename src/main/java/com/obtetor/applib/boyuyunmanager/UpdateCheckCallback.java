/*
 * Turns the SOAP reply of the update check into a single UpdateCheckListener call.
 */
package com.obtetor.applib.boyuyunmanager;

import org.json.JSONException;
import org.json.JSONObject;
import org.ksoap2.serialization.SoapObject;

import com.obtetor.chatui.utils.LogUtils;

class UpdateCheckCallback implements SoapResultCallback{
	final DataVerUpdateChecker owner;
	final UpdateCheckListener listener;
	UpdateCheckCallback(final DataVerUpdateChecker owner,final UpdateCheckListener listener) {
		this.owner=owner;
		this.listener=listener;
	}
	@Override
	public void onSoapResult(SoapObject result) {
		if (result!=null) {
			// The first property must be JSON text with statusCode, message and updateManage; a
			// missing key or bad text goes to onCheckFailed(true).
			String pro = result.getProperty(0).toString();
			try {
				JSONObject json = new JSONObject(pro);
				String statusCode=json.getString("statusCode");
				String message=json.getString("message");
				boolean flag=json.getBoolean("updateManage");
				// 感知是否更新的字段
				LogUtils.logInfo(DataVerUpdateChecker.tag, "sfq-更新字段"+statusCode+message+flag);
				// Only statusCode 200 trusts updateManage, where true means refresh and false
				// means keep local data; any other code reports a server error.
				if (statusCode.equals("200")) {
					if (flag) {
						listener.onUpdateChecked(true);
					}else {
						listener.onUpdateChecked(false);
					}
				}else {
					listener.onCheckFailed(true);
				}
			} catch (JSONException e) {
				e.printStackTrace();
				listener.onCheckFailed(true);
			}
		}else {
			// A null result, from a failed or empty call, is reported as a failure that is not a
			// server error.
			listener.onCheckFailed(false);
		}
	}
}
