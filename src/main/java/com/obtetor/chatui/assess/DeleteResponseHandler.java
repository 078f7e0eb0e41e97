/*
 * Handles the SOAP reply to a delete request: the first property of the result is read as JSON,
 * its "message" and "statusCode" strings become the label and code of a ClassInfo, and that
 * ClassInfo is delivered as a success; a null result is reported as error 404.
 */
package com.obtetor.chatui.assess;

import com.obtetor.applib.boyuyunmanager.SoapResultCallback;
import com.obtetor.applib.model.ClassInfo;
import com.obtetor.chatui.utils.LogUtils;
import com.easemob.EMValueCallBack;

import org.json.JSONException;
import org.json.JSONObject;
import org.ksoap2.serialization.SoapObject;

class DeleteResponseHandler implements SoapResultCallback {
	
	final AssessDataRepository owner;
	final EMValueCallBack callback;

	DeleteResponseHandler(AssessDataRepository owner, EMValueCallBack callback) {
		this.owner = owner;
		this.callback = callback;
	}

	@Override
	public void onSoapResult(SoapObject result) {
		if (result != null) {
			String jsonData = result.getProperty(0).toString();
			LogUtils.logInfo(AssessDataRepository.TAG, "删除返回数据" + jsonData);
			ClassInfo classInfo = new ClassInfo();
			String statusCode = null;
			String message = null;
			// If the JSON is bad or a field is missing, the catch leaves message or statusCode
			// null, and the ClassInfo is still delivered as a success with those nulls.
			try {
				JSONObject jsonObject = new JSONObject(jsonData);
				message = jsonObject.getString("message");
				statusCode = jsonObject.getString("statusCode");
			} catch (JSONException e) {
				e.printStackTrace();
			}
			classInfo.setLabel(message);
			classInfo.setCode(statusCode);
			callback.onSuccess(classInfo);
		} else {
			callback.onError(404, "上传失败");
		}
	}
}
