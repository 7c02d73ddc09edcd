/*
 * Runs one prefetch on whatever thread executes it: it builds a request for the owner's task URL,
 * wraps it in a call on the owner's client and hands the owner, call and request to
 * Prefetcher.fetch, only printing any IOException.
 */
package okhttp3.ttnet.prefetch;

import feed.Prefetcher;
import app.feed.RealCall;
import app.feed.HttpClientRequest;
import app.feed.RequestBuilder2;

import java.io.IOException;

/*
 * Runnable to request.
 */
public final class RequestRunnable implements Runnable {

    public final Prefetcher owner;

    public RequestRunnable(Prefetcher owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        RequestBuilder2 b = new RequestBuilder2();
        b.url(owner.task.url);
        HttpClientRequest request = b.build();
        RealCall call = RealCall.newRealCall(owner.client, request, false);
        try {
            Prefetcher.fetch(owner, call, request);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
