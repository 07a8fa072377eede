/*
 * A thread that takes requests off the cache queue one at a time and looks up the entry stored
 * under each request's URL. A still-fresh entry's body is delivered through the delivery executor;
 * a stale or absent entry counts as a miss, and the request moves on to the network queue. To stop
 * the thread, set quit to true and then interrupt it; an interrupt while quit is false is ignored
 * and the loop goes on.
 */
package network;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Executor;

import toolbox.DiskBasedCache;

/**
 * Answers each request from a fresh cache entry, or passes it on to the network queue.
 */
public class CacheDispatcher extends Thread {
    public volatile boolean quit;
    public final BlockingQueue<Request> cacheQueue;
    public final BlockingQueue<Request> networkQueue;
    public final DiskBasedCache cache;
    public final Executor delivery;

    public CacheDispatcher(BlockingQueue<Request> cacheQueue, BlockingQueue<Request> networkQueue,
                           DiskBasedCache cache, Executor delivery) {
        this.cacheQueue = cacheQueue;
        this.networkQueue = networkQueue;
        this.cache = cache;
        this.delivery = delivery;
    }

    @Override
    public void run() {
        while (true) {
            try {
                Request request = cacheQueue.take();
                DiskBasedCache.Entry entry = cache.get(request.url);
                if (entry != null && entry.isFresh()) {
                    request.addMarker("cache-hit");
                    request.deliver(delivery, entry.data, null);
                } else {
                    request.addMarker("cache-miss");
                    networkQueue.put(request);
                }
            } catch (InterruptedException e) {
                if (quit) {
                    return;
                }
            }
        }
    }
}
