/*
 * A request that sends an optional JSON object as its UTF-8 body and parses the UTF-8 response
 * into a JSONObject. A parse failure reaches the error listener through Request.deliver, and both
 * listeners run on the delivery executor.
 */
package toolbox;

import java.nio.charset.StandardCharsets;

import org.json.JSONObject;

import app.adflow.AdFlowContract;
import network.Request;

/**
 * A request whose response body is parsed as a JSON object.
 */
public class JsonRequest extends Request {
    public final JSONObject body;
    public final AdFlowContract.LoadCallback listener;
    public final AdFlowContract.ExitCallback errorListener;

    public JsonRequest(int method, String url, JSONObject body,
                       AdFlowContract.LoadCallback listener, AdFlowContract.ExitCallback errorListener) {
        super(method, url);
        this.body = body;
        this.listener = listener;
        this.errorListener = errorListener;
    }

    @Override
    public byte[] getBody() {
        // With no body this returns null, and HttpStack then writes no output.
        return body == null ? null : body.toString().getBytes(StandardCharsets.UTF_8);
    }

    @Override
    protected Object parse(byte[] data) throws Exception {
        return new JSONObject(new String(data, StandardCharsets.UTF_8));
    }

    @Override
    protected void deliverResponse(Object response) {
        listener.onLoad((JSONObject) response);
    }

    @Override
    protected void deliverError(Exception error) {
        errorListener.onExit(error);
    }
}
