/*
 * Handles the SOAP reply to uploading a batch of SubmitStudentAssessItem objects. The logged JSON
 * is parsed by ResponseParser.parseAttachmentMap, and SubmitUploadResultCallback assigns the
 * server ids. With no reply, every item is marked unsynced and passed to
 * ChatDataDispatcher.updateUsers before error 404 is reported.
 */
package com.obtetor.chatui.assess;

import android.util.Log;

import com.obtetor.applib.boyuyunmanager.SoapResultCallback;
import com.obtetor.applib.parser.ResponseParser;
import com.obtetor.chatui.domain.SubmitStudentAssessItem;
import com.obtetor.chatui.utils.ChatDataDispatcher;
import com.easemob.EMValueCallBack;

import java.util.List;

import org.ksoap2.serialization.SoapObject;

class SubmitUploadCallback implements SoapResultCallback {

	final List<SubmitStudentAssessItem> items;
	final AssessDataRepository owner;
	final EMValueCallBack callback;

	SubmitUploadCallback(AssessDataRepository owner,
			List<SubmitStudentAssessItem> items, EMValueCallBack callback) {
		this.owner = owner;
		this.items = items;
		this.callback = callback;
	}

	@Override
	public void onSoapResult(SoapObject result) {
		if (result != null) {
			String jsonData = result.getProperty(0).toString();
			Log.v(AssessDataRepository.TAG, "提交的数据返回内容：" + jsonData);
			ResponseParser.parseAttachmentMap(jsonData, new SubmitUploadResultCallback(this));
		} else {
			// The flags are cleared before updateUsers runs, so it receives every item as
			// unsynced.
			for (int i = 0; i < items.size(); i++) {
				items.get(i).setSync(false);
			}
			ChatDataDispatcher.updateUsers(items);
			callback.onError(404, "服务器无响应,暂未上传");
		}
	}

}
