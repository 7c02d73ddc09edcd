package app.feed;

/**
 * A hybrid view that can be kept in the ReuseCache after its page closes, for the next page of the
 * same url. C is the context type it is made with, P the params it is bound to.
 */
public interface PreloadableView<C, P> {
}
