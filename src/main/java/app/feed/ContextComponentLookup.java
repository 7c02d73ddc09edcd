package app.feed;

import kotlin.jvm.functions.Function0;

/**
 * Finds one of a feed page's components among the services of its context, for the lazy value a
 * view holder reads it through. The index names the component's type; an index with no type here
 * yields null.
 */
public final class ContextComponentLookup implements Function0<BaseApi> {
    public final FeedContext context;
    public final int index;

    public ContextComponentLookup(FeedContext context, int index) {
        this.context = context;
        this.index = index;
    }

    @Override
    public BaseApi invoke() {
        switch (this.index) {
            case 509:
                // FeedImageViewHolder.textDelegate: the page's AwemeListener (looked up the same way
                // VideoPlayerListener finds it).
                return this.context.findService(AwemeListener.class);
            case 510:
                return this.context.findService(ProgressController.class);
            case 511:
                return this.context.findService(FeedPanelController.class);
            case 512:
                return this.context.findService(SlidesLoader.class);
            default:
                return null;
        }
    }
}
