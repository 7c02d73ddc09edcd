/*
 * Keeps the loaded strategy list and a lazily created store; getKeva casts that lazy value to
 * Keva.
 */
package app.feed;

import com.bytedance.keva.Keva;

import java.util.List;

public final class StrategyStorage {
    public static List<StrategyItem> strategies;
    public static final LazyValue repoLazy = LazyFactory.create(LambdaTable.get(91));

    public static Keva getKeva() {
        return (Keva) repoLazy.getValue();
    }
}
