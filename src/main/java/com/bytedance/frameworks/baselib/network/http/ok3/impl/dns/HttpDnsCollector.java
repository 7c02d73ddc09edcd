/*
 * Listener that appends each completed HttpDNS result to a list supplied by the caller and counts
 * down a latch, so a waiting thread can await a known number of lookups and then read the list.
 */
package com.bytedance.frameworks.baselib.network.http.ok3.impl.dns;

import app.feed.AppEnvironment;
import app.feed.HttpDnsLookupResult;
import app.feed.HttpDnsListener;

import java.util.List;
import java.util.concurrent.CountDownLatch;

public final class HttpDnsCollector implements HttpDnsListener {
    public final AppEnvironment dnsManager;
    public final List<HttpDnsLookupResult> results;
    public final CountDownLatch latch;

    public HttpDnsCollector(AppEnvironment dnsManager, List<HttpDnsLookupResult> list, CountDownLatch countDownLatch) {
        this.dnsManager = dnsManager;
        this.results = list;
        this.latch = countDownLatch;
    }

    public final void onHttpDnsCompleted(HttpDnsLookupResult dnsResult) {
        // The add comes before countDown, so a thread released from await sees this result; the
        // list must tolerate concurrent adds if several lookups complete together.
        this.results.add(dnsResult);
        this.latch.countDown();
    }
}
