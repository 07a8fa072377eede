/*
 * Base of the requests handled by the queue's dispatchers. Subclasses supply parse,
 * deliverResponse and deliverError, and may override getBody. The dispatchers call deliver on
 * their own threads, so parsing happens there. The listener then runs on the delivery executor,
 * after which the request leaves its queue's current set and gets an event-5 marker. markers is a
 * synchronized list because dispatcher threads and the delivery thread both append to it.
 */
package network;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;

/**
 * A request that the queue's dispatchers answer from the cache or the network.
 */
public abstract class Request {
    public final int method;
    public final String url;
    public RequestQueue requestQueue;
    public int sequence;
    /**
     * Defaults to true, so a network response is written to the disk cache unless this is turned
     * off.
     */
    public boolean shouldCache = true;
    public final List<String> markers = Collections.synchronizedList(new ArrayList<>());

    protected Request(int method, String url) {
        this.method = method;
        this.url = url;
    }

    public void addMarker(String tag) {
        markers.add(tag);
    }

    public byte[] getBody() {
        return null;
    }

    protected abstract Object parse(byte[] data) throws Exception;

    protected abstract void deliverResponse(Object response);

    protected abstract void deliverError(Exception error);

    /**
     * Parses data, unless there is an error, and hands the outcome to delivery; the request then
     * leaves its queue.
     */
    void deliver(Executor delivery, byte[] data, Exception error) {
        Object response = null;
        if (error == null) {
            try {
                response = parse(data);
            } catch (Exception e) {
                error = e;
            }
        }
        // Effectively final copies for the lambda to capture, since error and response are
        // reassigned above.
        Object result = response;
        Exception failure = error;
        delivery.execute(() -> {
            if (failure == null) {
                deliverResponse(result);
            } else {
                deliverError(failure);
            }
            if (requestQueue != null) {
                // Synchronizes on the set itself because HashSet is not thread-safe.
                synchronized (requestQueue.currentRequests) {
                    requestQueue.currentRequests.remove(this);
                }
                requestQueue.sendRequestEvent(this, 5);
            }
        });
    }
}
