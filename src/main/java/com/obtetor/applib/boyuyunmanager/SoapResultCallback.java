/*
 * Receives a SOAP response body, or null when the call failed or returned nothing.
 */
package com.obtetor.applib.boyuyunmanager;

import org.ksoap2.serialization.SoapObject;

public interface SoapResultCallback{
	public void onSoapResult(SoapObject result);
}
