/*
 * Turns a request into a cache entry. HttpStack opens the connection, and a status outside 200 to
 * 299 is thrown as an IOException naming the URL. Otherwise the whole body is read into memory,
 * and the expiry is set to now plus the Cache-Control max-age in seconds. Once opened, the
 * connection is disconnected whether the call returns or throws.
 */
package toolbox;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;

import network.Request;

/**
 * Performs a request through the stack; an error status is an IOException.
 */
public class BasicNetwork {
    public final HttpStack stack;

    public BasicNetwork(HttpStack stack) {
        this.stack = stack;
    }

    public DiskBasedCache.Entry performRequest(Request request) throws IOException {
        HttpURLConnection connection = stack.execute(request);
        try {
            int status = connection.getResponseCode();
            if (status < 200 || status > 299) {
                throw new IOException("HTTP " + status + " for " + request.url);
            }
            byte[] data;
            try (InputStream in = connection.getInputStream()) {
                data = in.readAllBytes();
            }
            // The response stays fresh for its Cache-Control max-age, else not at all.
            long maxAge = 0;
            String cacheControl = connection.getHeaderField("Cache-Control");
            if (cacheControl != null) {
                for (String directive : cacheControl.split(",")) {
                    directive = directive.trim();
                    // Directives are trimmed first so that a value such as "no-cache, max-age=60"
                    // matches. A later max-age overrides an earlier one, and an unparsable value
                    // leaves the previous one in place.
                    if (directive.startsWith("max-age=")) {
                        try {
                            maxAge = Long.parseLong(directive.substring(8));
                        } catch (NumberFormatException ignored) {
                        }
                    }
                }
            }
            // With max-age=60 the entry expires 60,000 ms from now; with no header maxAge is 0, so
            // expiry is now and isFresh is already false.
            return new DiskBasedCache.Entry(data, System.currentTimeMillis() + maxAge * 1000);
        } finally {
            connection.disconnect();
        }
    }
}
