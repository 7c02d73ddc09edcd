/*
 * Payload that RecommendHandler carries: the key, type and count of a pending relation request,
 * with the Context held weakly so a queued message does not keep it alive.
 */
package app.feed;

import android.content.Context;

import java.lang.ref.WeakReference;

public final class PendingRecommendMsg {
    public final String key;
    public final int type;
    public int count;
    public final WeakReference<Context> contextRef;

    public PendingRecommendMsg(String key, int type, int count, WeakReference<Context> weakContext) {
        this.key = key;
        this.type = type;
        this.count = count;
        this.contextRef = weakContext;
    }
}
