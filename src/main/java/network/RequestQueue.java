/*
 * Holds the shared parts of the request pipeline: an unbounded cache queue and network queue, the
 * disk cache and the network, the set of requests in flight, and slots for four network
 * dispatchers and one cache dispatcher. Its delivery executor posts to the main looper, so
 * listeners run on the UI thread. sendRequestEvent only records the event number as a marker on
 * the request.
 */
package network;

import android.os.Handler;
import android.os.Looper;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.atomic.AtomicInteger;

import toolbox.BasicNetwork;
import toolbox.DiskBasedCache;

/**
 * Queues and dispatchers of requests; its owner starts the dispatchers and enqueues requests.
 */
public class RequestQueue {
    public final BlockingQueue<Request> cacheQueue = new LinkedBlockingQueue<>();
    public final BlockingQueue<Request> networkQueue = new LinkedBlockingQueue<>();
    public final DiskBasedCache cache;
    public final BasicNetwork network;
    public final Executor delivery = new Handler(Looper.getMainLooper())::post;
    public final NetworkDispatcher[] networkDispatchers = new NetworkDispatcher[4];
    public CacheDispatcher cacheDispatcher;
    public final Set<Request> currentRequests = new HashSet<>();
    public final AtomicInteger sequenceGenerator = new AtomicInteger();

    public RequestQueue(DiskBasedCache cache, BasicNetwork network) {
        this.cache = cache;
        this.network = network;
    }

    public void sendRequestEvent(Request request, int event) {
        request.addMarker("event-" + event);
    }
}
