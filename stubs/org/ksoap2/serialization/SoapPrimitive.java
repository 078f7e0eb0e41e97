// Stand-in for kSOAP2, the SOAP client library (not served): see the class comment below.
package org.ksoap2.serialization;

/**
 * Stands in for kSOAP2's SoapPrimitive (kSOAP2 is not served): a reply element holding plain
 * text; toString() gives that text.
 */
public class SoapPrimitive {
	private final String value;

	public SoapPrimitive(String value) {
		this.value = value;
	}

	@Override
	public String toString() {
		return value;
	}
}
