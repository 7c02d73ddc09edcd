package app.feed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Returns the services of the source's parent when that parent is a BaseContextData, and null for
 * any other parent, including a null one.
 */
public final class PushDataExtractor extends Lambda<ServiceNode> implements Function0<ServiceNode> {
    public BaseContextData source;

    public PushDataExtractor(BaseContextData baseContextData) {
        super(0);
        this.source = baseContextData;
    }

    @Override
    public final ServiceNode invoke() {
        FeedContext feedContext = this.source.getParent();
        if (feedContext instanceof BaseContextData) {
            return ((BaseContextData) feedContext).services;
        }
        return null;
    }
}
