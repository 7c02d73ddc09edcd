/*
 * Static lazy holder, in SYNCHRONIZED mode, for the pool FixedExecutorFactory builds.
 */
package app.feed;

public final class ScrollableTextLayoutExecutorHolder {
    public static final LazyFactoryValue executor$delegate = LazyFactory.lazy(LazyMode.SYNCHRONIZED, new FixedExecutorFactory());
}
