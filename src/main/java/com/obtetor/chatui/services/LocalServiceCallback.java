/*
 * First step of the splash refresh for LocalService: it reads the SOAP reply's first property as
 * raw text and hands it to the image-info parser with a SyncCallback.
 */
package com.obtetor.chatui.services;

import android.text.TextUtils;

import com.obtetor.applib.boyuyunmanager.SoapResultCallback;
import com.obtetor.applib.parser.ResponseParser;

import org.ksoap2.serialization.SoapObject;

class LocalServiceCallback implements SoapResultCallback {
	final LocalService service;

	LocalServiceCallback(LocalService service) {
		this.service = service;
	}

	@Override
	public void onSoapResult(SoapObject object) {
		// A null reply, or one whose text is empty, is skipped, and nothing in this method stops
		// the service.
		if (object != null && !TextUtils.isEmpty(object.toString())) {
			String raw = object.getProperty(0).toString();
			ResponseParser.parseImageInfo(raw, new SyncCallback(this));
		}
	}
}
