package app.feed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PushDataExtractor extends Lambda implements Function0<Object> {
    public BaseContextData source;

    public PushDataExtractor(BaseContextData baseContextData) {
        super(0);
        this.source = baseContextData;
    }

    @Override
    public final Object invoke() {
        FeedContext feedContext = this.source.getFeedContext();
        // Returns services only when the feed context is a BaseContextData; otherwise it returns
        // null.
        if (feedContext instanceof BaseContextData) {
            return ((BaseContextData) feedContext).services;
        }
        return null;
    }
}
