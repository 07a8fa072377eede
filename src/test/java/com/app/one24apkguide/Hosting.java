/*
 * Test helpers. serve starts a loopback HTTP server on a free port that answers every path with a
 * fixed status, body and optional Cache-Control header, counting each hit. runUntil alternates
 * real sleeps with advancing the main looper, so that work finished on background threads and
 * posted back can be delivered.
 */
package com.app.one24apkguide;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.time.Duration;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

/** The host's part in tests: a local HTTP server, and a main looper run until a condition holds. */
final class Hosting {

    static HttpServer serve(byte[] body, int status, String cacheControl, AtomicInteger hits) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            hits.incrementAndGet();
            if (cacheControl != null) {
                exchange.getResponseHeaders().add("Cache-Control", cacheControl);
            }
            exchange.sendResponseHeaders(status, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        return server;
    }

    static String url(HttpServer server) {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    static void runUntil(BooleanSupplier condition) throws InterruptedException {
        // At most 200 rounds of 25 ms real sleep, about 5 s of wall time, each advancing the
        // looper clock by 250 ms.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
        }
        assertTrue("condition not reached", condition.getAsBoolean());
    }
}
