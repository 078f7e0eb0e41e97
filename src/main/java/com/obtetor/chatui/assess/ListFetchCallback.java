/*
 * Reads the first property of a SOAP reply as JSON and has ResponseParser.parseDynamicListAsync
 * parse it. The parse result goes to a ListFetchResultCallback, which reads this object's flag and
 * callback. A null reply is reported as error 404, and the flag is used only when the list is
 * updated.
 */
package com.obtetor.chatui.assess;

import com.obtetor.applib.boyuyunmanager.SoapResultCallback;
import com.obtetor.applib.parser.ResponseParser;
import com.easemob.EMValueCallBack;

import org.ksoap2.serialization.SoapObject;

class ListFetchCallback implements SoapResultCallback {

	final AssessDataRepository owner;
	final boolean flag;
	final EMValueCallBack callback;

	ListFetchCallback(AssessDataRepository owner, boolean flag,
			EMValueCallBack callback) {
		this.owner = owner;
		this.flag = flag;
		this.callback = callback;
	}

	@Override
	public void onSoapResult(SoapObject result) {
		if (result != null) {
			String jsonStr = result.getProperty(0).toString();
			ResponseParser.parseDynamicListAsync(jsonStr, new ListFetchResultCallback(this));
		} else {
			callback.onError(404, "无数据");
		}
	}
}
