// Stand-in for kSOAP2, the SOAP client library (not served): see the class comment below.
package org.ksoap2;

/**
 * Stands in for kSOAP2's SoapEnvelope (kSOAP2 is not served): the SOAP 1.1 envelope's body sent
 * and body received.
 */
public class SoapEnvelope {
	public static final int VER11 = 110;
	public static final String ENV = "http://schemas.xmlsoap.org/soap/envelope/";
	public static final String XSI = "http://www.w3.org/2001/XMLSchema-instance";

	public Object bodyOut;
	public Object bodyIn;

	public SoapEnvelope(int version) {
	}
}
