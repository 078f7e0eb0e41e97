// Stand-in for kSOAP2, the SOAP client library (not served): see the class comment below.
package org.ksoap2.serialization;

/**
 * Stands in for kSOAP2's MarshalBase64 (kSOAP2 is not served): the app registers it on each
 * envelope but sends no byte[] properties, so there is nothing for it to write.
 */
public class MarshalBase64 {

	public void register(SoapSerializationEnvelope envelope) {
	}
}
