/*
 * A worker thread that takes requests off the network queue and performs each through
 * BasicNetwork. When shouldCache is true it stores the resulting entry under the request's URL,
 * then it delivers the body. Any exception thrown while performing or caching is delivered as the
 * request's error instead. Like the cache dispatcher, it exits only when interrupted with quit
 * already set.
 */
package network;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Executor;

import toolbox.BasicNetwork;
import toolbox.DiskBasedCache;

/**
 * Performs each request of the network queue, caches the response when the request allows and
 * delivers the outcome.
 */
public class NetworkDispatcher extends Thread {
    public volatile boolean quit;
    public final BlockingQueue<Request> networkQueue;
    public final BasicNetwork network;
    public final DiskBasedCache cache;
    public final Executor delivery;

    public NetworkDispatcher(BlockingQueue<Request> networkQueue, BasicNetwork network,
                             DiskBasedCache cache, Executor delivery) {
        this.networkQueue = networkQueue;
        this.network = network;
        this.cache = cache;
        this.delivery = delivery;
    }

    @Override
    public void run() {
        while (true) {
            Request request;
            try {
                request = networkQueue.take();
            } catch (InterruptedException e) {
                if (quit) {
                    return;
                }
                // An interrupt without quit goes back to waiting, so the loop never runs with an
                // unassigned request.
                continue;
            }
            try {
                DiskBasedCache.Entry entry = network.performRequest(request);
                request.addMarker("network-complete");
                if (request.shouldCache) {
                    cache.put(request.url, entry);
                }
                request.deliver(delivery, entry.data, null);
            } catch (Exception e) {
                request.deliver(delivery, null, e);
            }
        }
    }
}
