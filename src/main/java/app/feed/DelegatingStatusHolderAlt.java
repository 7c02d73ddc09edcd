/*
 * Forwards its enabled state to a wrapped FeedContext and returns it as parent, like the plain
 * holder, but is also typed as PageArgs.
 */
package app.feed;

public final class DelegatingStatusHolderAlt extends BaseContextData implements PageArgs {

    public final FeedContext delegate;

    public DelegatingStatusHolderAlt(FeedContext delegate) {
        this.delegate = delegate;
    }

    @Override
    public final boolean isEnabled() {
        return this.delegate.isEnabled();
    }

    @Override
    public final FeedContext getParent() {
        return this.delegate;
    }
}
