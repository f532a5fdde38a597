/*
 * Checks that GeneralStetho.getInputStream returns the response body of a plain URLConnection
 * unchanged. The test uses a local JDK HTTP server on a free port that serves a fixed body on one
 * path.
 */
package com.ixvifen.chessrect.general;

import static org.junit.Assert.assertEquals;

import com.ixvifen.chessrect.AppTestBase;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URL;

public class GeneralStethoTest extends AppTestBase {

    @Test public void readsTheBodyThroughStetho() throws Exception {
        // Port 0 lets the system choose a free port, which is read back through getAddress when
        // the URL is built.
        HttpServer objectServer = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        objectServer.createContext("/board", objectExchange -> {
            byte[] arrayBody = "e2e4 e7e5".getBytes("UTF-8");
            // The exact body length is declared, so the response is sent with a fixed content
            // length.
            objectExchange.sendResponseHeaders(200, arrayBody.length);
            OutputStream objectOutput = objectExchange.getResponseBody();
            objectOutput.write(arrayBody);
            objectOutput.close();
        });
        objectServer.start();
        try {
            URL objectUrl = new URL("http://127.0.0.1:" + objectServer.getAddress().getPort() + "/board");
            InputStream objectInput = GeneralStetho.getInputStream(objectUrl.openConnection());
            ByteArrayOutputStream objectBody = new ByteArrayOutputStream();
            objectInput.transferTo(objectBody);
            objectInput.close();
            assertEquals("e2e4 e7e5", objectBody.toString("UTF-8"));
        } finally {
            // The server is stopped in finally, so a failed assertion does not leave it running.
            objectServer.stop(0);
        }
    }
}
