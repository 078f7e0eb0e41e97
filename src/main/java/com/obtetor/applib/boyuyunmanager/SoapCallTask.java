/*
 * Runs one blocking ksoap2 call with a prepared envelope and reports the response body to a
 * SoapResultCallback, on whatever thread runs the task.
 */
package com.obtetor.applib.boyuyunmanager;

import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

class SoapCallTask implements Runnable {
	final SoapRequestManager owner;
	final HttpTransportSE transport;
	final SoapSerializationEnvelope envelope;
	final SoapResultCallback callback;

	SoapCallTask(final SoapRequestManager owner, final HttpTransportSE transport, final SoapSerializationEnvelope envelope, final SoapResultCallback callback) {
		this.owner = owner;
		this.transport = transport;
		this.envelope = envelope;
		this.callback = callback;
	}

	@Override
	public void run() {
		SoapObject result = null;
		try {
			// An empty SOAP action is sent, and the reply is read into the envelope.
			transport.call("", envelope);
			// bodyIn is kept only when getResponse is non-null; a failed cast or any exception
			// leaves result null.
			if (envelope.getResponse() != null) {
				result = (SoapObject) envelope.bodyIn;
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			// the callback is always told, with null when the call failed
			callback.onSoapResult(result);
		}
	}
}
