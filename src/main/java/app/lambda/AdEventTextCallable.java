package app.lambda;

import android.os.Bundle;

import app.feed.EventTracker3;

import com.ss.android.ugc.aweme.feed.model.Aweme;

import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * Logs an ad text-area event that names what was clicked. Index 0 is ad_span_click: the span type
 * ("at", "comment", "duet"...) and whether the description was expanded.
 */
public final class AdEventTextCallable implements Callable<Object> {
    public final String eventName;
    public final Aweme aweme;
    public final String type;
    public final boolean expanded;
    public final int index;

    public AdEventTextCallable(String eventName, Aweme aweme, String type, boolean expanded, int index) {
        this.eventName = eventName;
        this.aweme = aweme;
        this.type = type;
        this.expanded = expanded;
        this.index = index;
    }

    @Override
    public Object call() {
        switch (index) {
            case 0: {
                Bundle bundle = AdEventFlagCallable.adParams(aweme);
                bundle.putString("type", type);
                bundle.putString("is_expand", expanded ? "1" : "0");
                EventTracker3.logBundle(eventName, bundle);
                return Unit.INSTANCE;
            }
            default:
                throw new IllegalArgumentException("no callable " + index);
        }
    }
}
