/*
 * Handles the SOAP reply to uploading a single SubmitStudentAssessItem.
 * ResponseParser.parseAttachmentMap parses the JSON in the first property into an id map, and
 * SingleItemUploadResultCallback uses that map to mark and save this item. A null reply is
 * reported as error 404 and leaves the item unchanged.
 */
package com.obtetor.chatui.assess;

import com.obtetor.applib.boyuyunmanager.SoapResultCallback;
import com.obtetor.applib.parser.ResponseParser;
import com.obtetor.chatui.domain.SubmitStudentAssessItem;
import com.easemob.EMValueCallBack;

import org.ksoap2.serialization.SoapObject;

class SingleItemUploadCallback implements SoapResultCallback {

	final SubmitStudentAssessItem item;
	final EMValueCallBack callback;
	final AssessDataRepository owner;

	SingleItemUploadCallback(AssessDataRepository owner,
			SubmitStudentAssessItem item, EMValueCallBack callback) {
		this.owner = owner;
		this.item = item;
		this.callback = callback;
	}

	@Override
	public void onSoapResult(SoapObject result) {
		if (result != null) {
			String jsonData = result.getProperty(0).toString();	
			ResponseParser.parseAttachmentMap(jsonData, new SingleItemUploadResultCallback(this));
		} else {
			callback.onError(404, "上传失败");			
		}		
	}
}
