/*
 * Receives the SOAP reply for the assessment knowledge list, logs the JSON in its first property
 * and hands it to ResponseParser.fetchPagedList with the stored page index and size. The parse
 * result goes to a KnowledgeMapCallback, which answers this object's callback. A null reply is
 * reported as error 404.
 */
package com.obtetor.chatui.assess;

import com.obtetor.applib.boyuyunmanager.SoapResultCallback;
import com.obtetor.applib.parser.ResponseParser;
import com.obtetor.chatui.utils.LogUtils;
import com.easemob.EMValueCallBack;

import org.ksoap2.serialization.SoapObject;

class KnowledgeCheckCallback implements SoapResultCallback {

	final int pageIndex;
	final int pageSize;
	final EMValueCallBack callback;
	final AssessDataRepository owner;

	KnowledgeCheckCallback(AssessDataRepository owner, int pageIndex, int pageSize,
			EMValueCallBack callback2) {
		this.owner = owner;
		this.pageIndex = pageIndex;
		this.pageSize = pageSize;
		this.callback = callback2;
	}

	@Override
	public void onSoapResult(SoapObject result) {
		if (result != null) {
			String jsonStr = result.getProperty(0).toString();
			LogUtils.logInfo(AssessDataRepository.TAG, "考核知识列表" + jsonStr);
			ResponseParser.fetchPagedList(jsonStr, pageIndex, pageSize, new KnowledgeMapCallback(this));
		} else {
			callback.onError(404, "无法访问服务器");
		}
	}
}
