/*
 * Holds a lazily created value shared as a single static field.
 */
package app.feed;

public final class StrategyKeyHolder {
    public static final LazyValue keyLazy = LazyFactory.create(LambdaTable.get(92));
}
