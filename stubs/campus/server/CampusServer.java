// Stand-in for the school's web services (the app's server can't be had): see the class comment below.
package campus.server;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

import javax.xml.parsers.DocumentBuilderFactory;

import org.json.JSONObject;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

/**
 * Stands in for the school's web server (ServerUrls' devHost, port 8081 of this machine, which
 * the hosts setting -Djdk.net.hosts.file=stubs/hosts names): answers the app's SOAP 1.1 operations
 * under /services/ from the Store seeded by seed.json, and its plain pages, uploads and images
 * (Pages). Start it with CampusServer.start() or run main().
 */
public final class CampusServer {
	public static final int PORT = 8081;
	static final String ENV = "http://schemas.xmlsoap.org/soap/envelope/";
	private static HttpServer server;

	private CampusServer() {
	}

	/** Starts the server once per JVM and returns when it listens; a port already served is reused. */
	public static synchronized void start() throws IOException {
		if (server != null)
			return;
		final Store store = Store.load();
		final HttpServer http;
		try {
			http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), PORT), 0);
		} catch (BindException served) {
			return; // started by another class loader of this JVM (Robolectric's) or by a running main()
		}
		http.createContext("/services/", new SoapHandler(store));
		http.createContext("/", new Pages(store));
		ExecutorService pool = Executors.newCachedThreadPool(new ThreadFactory() {
			@Override
			public Thread newThread(Runnable r) {
				Thread t = new Thread(r, "campus-server");
				t.setDaemon(true);
				return t;
			}
		});
		http.setExecutor(pool);
		// started from a daemon thread, so that its dispatcher thread keeps no JVM alive
		Thread starter = new Thread(new Runnable() {
			@Override
			public void run() {
				http.start();
			}
		});
		starter.setDaemon(true);
		starter.start();
		try {
			starter.join();
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
		}
		server = http;
	}

	public static void main(String[] args) throws Exception {
		start();
		System.out.println("campus server listening on port " + PORT);
		Thread.currentThread().join();
	}

	static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
		exchange.getResponseHeaders().set("Content-Type", type);
		exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
		OutputStream out = exchange.getResponseBody();
		out.write(body);
		out.close();
	}

	static String escape(String s) {
		return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
	}

	/** Reads the operation element of a SOAP 1.1 request, asks the services and answers with its return value. */
	static final class SoapHandler implements HttpHandler {
		private final Store store;

		SoapHandler(Store store) {
			this.store = store;
		}

		@Override
		public void handle(HttpExchange exchange) throws IOException {
			String op = null;
			String namespace = "";
			try {
				byte[] body = Store.readAll(exchange.getRequestBody());
				DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
				factory.setNamespaceAware(true);
				Element envelope = factory.newDocumentBuilder().parse(new ByteArrayInputStream(body)).getDocumentElement();
				Element call = child(child(envelope, "Body"), null);
				op = call.getLocalName();
				namespace = call.getNamespaceURI() == null ? "" : call.getNamespaceURI();
				Map<String, String> params = new HashMap<String, String>();
				for (Node n = call.getFirstChild(); n != null; n = n.getNextSibling()) {
					if (n instanceof Element) {
						boolean nil = "true".equals(((Element) n).getAttributeNS("http://www.w3.org/2001/XMLSchema-instance", "nil"));
						params.put(n.getLocalName(), nil ? null : n.getTextContent());
					}
				}
				JSONObject answer;
				synchronized (store) {
					answer = ImService.answer(store, op, params);
					if (answer == null)
						answer = JxtService.answer(store, op, params);
					if (answer == null)
						answer = StudentService.answer(store, op, params);
				}
				if (answer == null) {
					fault(exchange, "soap:Client", "Unknown operation " + op);
					return;
				}
				String xml = "<?xml version=\"1.0\" encoding=\"UTF-8\"?><soap:Envelope xmlns:soap=\"" + ENV + "\"><soap:Body><ns2:" + op
						+ "Response xmlns:ns2=\"" + escape(namespace) + "\"><return>" + escape(answer.toString()) + "</return></ns2:" + op
						+ "Response></soap:Body></soap:Envelope>";
				send(exchange, 200, "text/xml;charset=UTF-8", xml.getBytes("UTF-8"));
			} catch (Exception e) {
				fault(exchange, op == null ? "soap:Client" : "soap:Server", String.valueOf(e));
			}
		}

		private static void fault(HttpExchange exchange, String code, String text) throws IOException {
			String xml = "<?xml version=\"1.0\" encoding=\"UTF-8\"?><soap:Envelope xmlns:soap=\"" + ENV + "\"><soap:Body><soap:Fault><faultcode>"
					+ code + "</faultcode><faultstring>" + escape(text) + "</faultstring></soap:Fault></soap:Body></soap:Envelope>";
			send(exchange, 500, "text/xml;charset=UTF-8", xml.getBytes("UTF-8"));
		}

		private static Element child(Element parent, String localName) throws IOException {
			for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling())
				if (n instanceof Element && (localName == null || localName.equals(n.getLocalName())))
					return (Element) n;
			throw new IOException("no " + (localName == null ? "operation" : localName) + " element");
		}
	}
}
