// Stand-in for kSOAP2, the SOAP client library (not served): see the class comment below.
package org.ksoap2.serialization;

/**
 * Stands in for kSOAP2's MarshalBase64 (kSOAP2 is not served): once registered on an envelope,
 * byte[] properties are written as xsd:base64Binary text.
 */
public class MarshalBase64 {

	public void register(SoapSerializationEnvelope envelope) {
		envelope.base64 = this;
	}

	String write(byte[] bytes) {
		return java.util.Base64.getEncoder().encodeToString(bytes);
	}
}
