/*
 * Receives the SOAP reply to submitting a list of SubmitStudentAssessItem objects and parses its
 * first property with ResponseParser.parseStatusResponse. SubmitSyncResultCallback then reads the
 * status code and, on success, marks these items and dispatches them. A null reply is reported as
 * error 404 and leaves the items as they were.
 */
package com.obtetor.chatui.assess;

import com.obtetor.applib.boyuyunmanager.SoapResultCallback;
import com.obtetor.applib.parser.ResponseParser;
import com.obtetor.chatui.domain.SubmitStudentAssessItem;
import com.easemob.EMValueCallBack;

import java.util.List;

import org.ksoap2.serialization.SoapObject;

class SubmitSyncCallback implements SoapResultCallback {

	final List<SubmitStudentAssessItem> items;
	final EMValueCallBack callback;
	final AssessDataRepository owner;

	SubmitSyncCallback(AssessDataRepository owner,
			List<SubmitStudentAssessItem> items, EMValueCallBack callback) {
		this.owner = owner;
		this.items = items;
		this.callback = callback;
	}

	@Override
	public void onSoapResult(SoapObject result) {
		if (result != null) {
			String jsonStr = result.getProperty(0).toString();
			ResponseParser.parseStatusResponse(jsonStr, new SubmitSyncResultCallback(this));
		} else {
			callback.onError(404, "信息不存在");
		}
	}
}
