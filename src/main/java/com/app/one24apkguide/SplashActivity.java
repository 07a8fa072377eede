/*
 * Either goes straight to MainActivity when AdConfig.skipSplash is set, or fetches JSON from
 * AdConfig.configUrl. For the fetch it builds a request queue over a disk cache and a network
 * stack, starts one cache dispatcher thread and one thread per network dispatcher slot, then
 * registers the request with the queue by hand and puts it on the cache or network queue.
 * SplashCallbacks objects tied to this activity receive the outcome, and onDestroy stops every
 * dispatcher thread.
 */
package com.app.one24apkguide;

import app.ui.AdConfig;
import app.ui.SplashCallbacks;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import compat.CompatActivity;

import network.CacheDispatcher;
import network.NetworkDispatcher;
import network.Request;
import network.RequestQueue;

import toolbox.BasicNetwork;
import toolbox.DiskBasedCache;
import toolbox.HttpStack;
import toolbox.JsonRequest;
import toolbox.NetworkAdapter;

public class SplashActivity extends CompatActivity {
    /**
     * Stays null when the splash is skipped, which is why onDestroy checks it before stopping
     * threads.
     */
    private RequestQueue requestQueue;

    /**
     * The empty body makes back presses do nothing while the splash is up.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (requestQueue != null) {
            // quit is set before the interrupt so a dispatcher woken from a wait already sees the
            // flag.
            requestQueue.cacheDispatcher.quit = true;
            requestQueue.cacheDispatcher.interrupt();
            for (NetworkDispatcher dispatcher : requestQueue.networkDispatchers) {
                dispatcher.quit = true;
                dispatcher.interrupt();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        if (AdConfig.skipSplash) {
            Intent intent = new Intent(SplashActivity.this, MainActivity.class);
            startActivity(intent);
            // Finishing the splash means back from MainActivity does not return here.
            finish();
        } else {
            BasicNetwork network = new BasicNetwork(new HttpStack());
            Context applicationContext = getApplicationContext();
            NetworkAdapter networkAdapter = new NetworkAdapter(applicationContext);
            // A new queue is built on every onCreate; its dispatchers are stopped in onDestroy.
            requestQueue = new RequestQueue(new DiskBasedCache(networkAdapter), network);

            // Stop any running dispatchers, then start fresh ones
            CacheDispatcher previousCacheDispatcher = requestQueue.cacheDispatcher;
            // The null checks let this run whether or not the new queue already holds dispatchers;
            // stopping before starting keeps one set running on the queue.
            if (previousCacheDispatcher != null) {
                previousCacheDispatcher.quit = true;
                previousCacheDispatcher.interrupt();
            }
            for (NetworkDispatcher dispatcher : requestQueue.networkDispatchers) {
                if (dispatcher != null) {
                    dispatcher.quit = true;
                    dispatcher.interrupt();
                }
            }
            (requestQueue.cacheDispatcher = new CacheDispatcher(requestQueue.cacheQueue, requestQueue.networkQueue,
                    requestQueue.cache, requestQueue.delivery)).start();
            // The array's length fixes how many network threads run; every slot is filled with a
            // new, started dispatcher.
            for (int i = 0; i < requestQueue.networkDispatchers.length; i++) {
                NetworkDispatcher dispatcher = new NetworkDispatcher(requestQueue.networkQueue, requestQueue.network,
                        requestQueue.cache, requestQueue.delivery);
                requestQueue.networkDispatchers[i] = dispatcher;
                dispatcher.start();
            }

            Request jsonObjectRequest = new JsonRequest(0, AdConfig.configUrl, null,
                    new SplashCallbacks(this, 0), new SplashCallbacks(this, 1));

            // Enqueue the request
            jsonObjectRequest.requestQueue = requestQueue;
            // Dispatcher threads are already running at this point, so the set is changed under
            // its own lock.
            synchronized (requestQueue.currentRequests) {
                requestQueue.currentRequests.add(jsonObjectRequest);
            }
            // incrementAndGet hands each request a distinct, rising number, for example 1 for the
            // first one added.
            jsonObjectRequest.sequence = requestQueue.sequenceGenerator.incrementAndGet();
            jsonObjectRequest.addMarker("add-to-queue");
            requestQueue.sendRequestEvent(jsonObjectRequest, 0);
            // A request that opts out of caching goes straight to the network queue; otherwise the
            // cache dispatcher, built with the network queue, sees it first.
            if (!jsonObjectRequest.shouldCache) {
                requestQueue.networkQueue.add(jsonObjectRequest);
            } else {
                requestQueue.cacheQueue.add(jsonObjectRequest);
            }
        }
    }
}
