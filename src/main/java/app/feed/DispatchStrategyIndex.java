/*
 * Static table from a strategy id to a small ordinal, indexed by id minus one. For example,
 * OPTIMIZED_DISPATCH_STRATEGY (5) sits at slot 4 with value 3. Ids 1, 3 and 8 keep the default 0.
 */
package app.feed;

public final class DispatchStrategyIndex {

    /**
     * Eight slots, one per entry of DispatchStrategy.values().
     */
    public static final int[] strategyIndexMap = new int[DispatchStrategy.values().length];

    static {
        try {
            strategyIndexMap[DispatchStrategy.STATIC_DISPATCH_STRATEGY - 1] = 1;
        } catch (NoSuchFieldError localNoSuchFieldError1) {
        }
        try {
            strategyIndexMap[DispatchStrategy.CONSERVATIVE_DISPATCH_STRATEGY - 1] = 2;
        } catch (NoSuchFieldError localNoSuchFieldError2) {
        }
        try {
            strategyIndexMap[DispatchStrategy.OPTIMIZED_DISPATCH_STRATEGY - 1] = 3;
        } catch (NoSuchFieldError localNoSuchFieldError3) {
        }
        try {
            strategyIndexMap[DispatchStrategy.ROUTE_SELECTION_DISPATCH_STRATEGY - 1] = 4;
        } catch (NoSuchFieldError localNoSuchFieldError4) {
        }
        try {
            strategyIndexMap[DispatchStrategy.REQUEST_HEADER_DISPATCH_STRATEGY - 1] = 5;
        } catch (NoSuchFieldError localNoSuchFieldError5) {
        }
    }

}
