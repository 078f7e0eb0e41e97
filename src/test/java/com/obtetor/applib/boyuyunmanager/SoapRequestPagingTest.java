/*
 * Starts an HTTP server on a free local port, points the student service URLs at it, and records
 * the raw SOAP body that the request manager sends. The server answers every request with status
 * 500 and no body; the test only waits for the callback, to know the body has been recorded. The
 * URLs are static fields, so the finally block puts them back and stops the server whatever the
 * assertions do.
 */
package com.obtetor.applib.boyuyunmanager;

import static org.junit.Assert.assertTrue;

import com.obtetor.chatui.ServerUrls;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.InetSocketAddress;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The knowledge check screens page through their lists by page number and rows per page; the
 * request must carry them as such, whatever the server answers.
 */
@RunWith(RobolectricTestRunner.class)
public class SoapRequestPagingTest {

    @Test
    public void aKnowledgeDetailPageAsksForThatPageAndRowCount() throws Exception {
        final StringBuilder request = new StringBuilder();
        // Port 0 lets the system pick a free port, which is read back through getAddress to build
        // the URL.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", new HttpHandler() {
            public void handle(HttpExchange exchange) throws java.io.IOException {
                InputStream in = exchange.getRequestBody();
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                // Copies only the n bytes each read filled and stops once read no longer returns a
                // positive count.
                for (int n; (n = in.read(buffer)) > 0; )
                    body.write(buffer, 0, n);
                // The handler runs on the server's thread; this lock pairs with the one below so
                // the test thread sees the whole body.
                synchronized (request) {
                    request.append(body.toString("UTF-8"));
                }
                // A length of -1 means the response has no body.
                exchange.sendResponseHeaders(500, -1);
                exchange.close();
            }
        });
        server.start();
        // Keeps both static URLs so finally can restore them for the tests that follow.
        String devService = ServerUrls.devStudentService;
        String webService = ServerUrls.webStudentService;
        try {
            ServerUrls.devStudentService = "http://127.0.0.1:" + server.getAddress().getPort() + "/services/studentWebService";
            // Dev and web URLs both point to the local server, so the request reaches it in either
            // net mode.
            ServerUrls.webStudentService = ServerUrls.devStudentService;

            SoapRequestManagerTest.Result result = new SoapRequestManagerTest.Result();
            new SoapRequestManager().requestKnowledgeDetail("t1001", "pa1", 2, 20, result);
            // The handler reads the body before it responds, so once the callback fires the
            // request is recorded.
            result.await();

            String sent;
            synchronized (request) {
                sent = request.toString();
            }
            assertTrue(sent, sent.contains("listKnowledgeProcessExamine"));
            // (?s) lets . match across the envelope's newlines; [^>]* allows attributes on the
            // element, such as a type.
            assertTrue(sent, sent.matches("(?s).*<page[^>]*>2</page>.*"));
            assertTrue(sent, sent.matches("(?s).*<row[^>]*>20</row>.*"));
        } finally {
            ServerUrls.devStudentService = devService;
            ServerUrls.webStudentService = webService;
            server.stop(0);
        }
    }
}
