package app.feed;

/**
 * Hands a big card its style, made on first use.
 */
public final class BigCardStyleProvider {
    public final LazyFactoryValue<BigCardStyle> lazyStyle = LazyFactory.create(BigCardStyle::new);
}
