/*
 * Integer ids for dispatch strategies, 1 through 8, plus a lookup array of them; the class cannot
 * be subclassed or instantiated outside its package.
 */
package app.feed;

public final class DispatchStrategy
{

    public static final int WRR_DISPATCH_STRATEGY = 3;

    public static final int STATIC_DISPATCH_STRATEGY = 2;

    public static final int UNKNOWN_DISPATCH_STRATEGY = 1;//PassthroughDispatcher 使用

    public static final int CONSERVATIVE_DISPATCH_STRATEGY = 4;//网络失败采样分发，HostSampleDispatcher 使用

    public static final int OPTIMIZED_DISPATCH_STRATEGY = 5;//按请求结果加权打分分发，ScoredHostDispatcher 使用

    public static final int ROUTE_SELECTION_DISPATCH_STRATEGY = 6;

    public static final int REQUEST_HEADER_DISPATCH_STRATEGY = 7;//HeaderDispatcher 使用

    public static final int DISPATCH_STRATEGY_SUPPORTED_LAST = 8;

    /**
     * The ids are in ascending order, so each id minus one is its index; DispatchStrategyIndex
     * sizes its table from this length.
     */
    public static final int[] STRATEGY_IDS = {UNKNOWN_DISPATCH_STRATEGY, STATIC_DISPATCH_STRATEGY, WRR_DISPATCH_STRATEGY, CONSERVATIVE_DISPATCH_STRATEGY, OPTIMIZED_DISPATCH_STRATEGY, ROUTE_SELECTION_DISPATCH_STRATEGY, REQUEST_HEADER_DISPATCH_STRATEGY, DISPATCH_STRATEGY_SUPPORTED_LAST};

    /**
     * Returns a copy, so callers cannot change the shared array.
     */
    public static int[] values() {

        return STRATEGY_IDS.clone();
    }

    protected DispatchStrategy() {
    }

}
