// Stand-in for kSOAP2, the SOAP client library (not served): see the class comment below.
package org.ksoap2.serialization;

import java.io.IOException;
import java.io.InputStream;

import javax.xml.parsers.DocumentBuilderFactory;

import org.ksoap2.SoapEnvelope;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Stands in for kSOAP2's SoapSerializationEnvelope (kSOAP2 is not served): writes bodyOut as a
 * SOAP 1.1 request (its properties are strings, ints and booleans) and reads a reply envelope into
 * bodyIn (a SoapObject whose properties are SoapPrimitives, or SoapObjects for elements with
 * children). A Fault reply is an IOException.
 */
public class SoapSerializationEnvelope extends SoapEnvelope {
	/**
	 * This stub never reads dotNet, so every request carries i:type attributes whatever it is set
	 * to; kSOAP2's own envelope changes how it writes the request body when the flag is true.
	 */
	public boolean dotNet;

	public SoapSerializationEnvelope(int version) {
		super(version);
	}

	public void setOutputSoapObject(Object soapObject) {
		bodyOut = soapObject;
	}

	/** The first property of the reply body, or null when there is none. */
	public Object getResponse() {
		if (bodyIn instanceof SoapObject && ((SoapObject) bodyIn).getPropertyCount() > 0)
			return ((SoapObject) bodyIn).getProperty(0);
		return null;
	}

	public String writeRequest() {
		StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>");
		sb.append("<v:Envelope xmlns:v=\"").append(ENV).append("\" xmlns:i=\"").append(XSI)
				.append("\" xmlns:d=\"http://www.w3.org/2001/XMLSchema\"><v:Header/><v:Body>");
		SoapObject body = (SoapObject) bodyOut;
		sb.append("<n0:").append(body.getName()).append(" xmlns:n0=\"").append(escape(body.getNamespace())).append("\">");
		writeProperties(sb, body);
		sb.append("</n0:").append(body.getName()).append("></v:Body></v:Envelope>");
		return sb.toString();
	}

	private void writeProperties(StringBuilder sb, SoapObject object) {
		for (int i = 0; i < object.getPropertyCount(); i++) {
			String tag = object.names.get(i);
			Object value = object.getProperty(i);
			sb.append('<').append(tag);
			if (value == null) {
				sb.append(" i:nil=\"true\"/>");
				continue;
			}
			sb.append(" i:type=\"d:").append(typeOf(value)).append("\">").append(escape(value.toString()));
			sb.append("</").append(tag).append('>');
		}
	}

	private static String typeOf(Object value) {
		if (value instanceof Integer) return "int";
		if (value instanceof Boolean) return "boolean";
		return "string";
	}

	private static String escape(String s) {
		return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
	}

	public void parseResponse(InputStream in) throws IOException {
		Element root;
		try {
			DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
			factory.setNamespaceAware(true);
			root = factory.newDocumentBuilder().parse(in).getDocumentElement();
		} catch (Exception e) {
			throw new IOException("reply is not XML: " + e.getMessage(), e);
		}
		Element body = firstChild(root, "Body");
		Element content = body == null ? null : firstChild(body, null);
		if (content == null)
			throw new IOException("reply has no SOAP body");
		if ("Fault".equals(content.getLocalName()) && ENV.equals(content.getNamespaceURI())) {
			Element code = firstChild(content, "faultcode");
			Element text = firstChild(content, "faultstring");
			throw new IOException("SOAP fault " + (code == null ? "" : code.getTextContent()) + ": "
					+ (text == null ? "" : text.getTextContent()));
		}
		bodyIn = read(content);
	}

	private static Object read(Element element) {
		if (firstChild(element, null) == null) {
			if ("true".equals(element.getAttributeNS(XSI, "nil")))
				return null;
			return new SoapPrimitive(element.getTextContent());
		}
		SoapObject object = new SoapObject(element.getNamespaceURI(), element.getLocalName());
		for (Node n = element.getFirstChild(); n != null; n = n.getNextSibling()) {
			if (n instanceof Element)
				object.addProperty(n.getLocalName(), read((Element) n));
		}
		return object;
	}

	private static Element firstChild(Element parent, String localName) {
		for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling()) {
			if (n instanceof Element && (localName == null || localName.equals(n.getLocalName())))
				return (Element) n;
		}
		return null;
	}
}
