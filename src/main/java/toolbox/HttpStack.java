package toolbox;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import network.Request;

/**
 * Opens a request's connection over HttpURLConnection and sends its body, if any.
 */
public class HttpStack {

    public HttpURLConnection execute(Request request) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(request.url).openConnection();
        // 10 s to connect and 10 s between reads; a timeout throws and becomes an error delivery.
        connection.setConnectTimeout(10000);
        connection.setReadTimeout(10000);
        // The body is read once; null leaves the connection without output.
        byte[] body = request.getBody();
        // Method 1 is POST; 0 and the rest are sent as GET.
        connection.setRequestMethod(request.method == 1 ? "POST" : "GET");
        if (body != null) {
            connection.setDoOutput(true);
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body);
            }
        }
        return connection;
    }
}
