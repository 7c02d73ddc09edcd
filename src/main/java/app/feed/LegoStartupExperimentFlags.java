/*
 * Six experiment settings are built from lookup entries at class load, plus two fixed defaults.
 * Only A, B and C have getters, and flagA decides in LegoExecutor.getExecutor whether tasks get
 * executors chosen by thread type. The getters cast to Boolean, so a value of another type throws
 * ClassCastException and a null throws NullPointerException on unboxing.
 */
package app.feed;

public final class LegoStartupExperimentFlags {
    public static final LazyValue flagA;
    public static final LazyValue flagB;
    public static final LazyValue flagC;
    public static final LazyValue flagD;
    public static final LazyValue flagE;
    public static final LazyValue flagF;
    /** Read by AndInflaterInitTask; no setting source in the tree, so the plain defaults. */
    public static final LazyValue inflaterOptimizeEnabled = LazyFactory.create(() -> Boolean.FALSE);
    /**
     * Always holds the constant 0.
     */
    public static final LazyValue inflaterThreadCount = LazyFactory.create(() -> 0);

    static {
        flagA = LazyFactory.create(ConstantArrayLookup.get(609));
        flagB = LazyFactory.create(ConstantArrayLookup.get(605));
        flagC = LazyFactory.create(ConstantArrayLookup.get(606));
        flagD = LazyFactory.create(ConstantArrayLookup.get(608));
        flagE = LazyFactory.create(ConstantArrayLookup.get(607));
        flagF = LazyFactory.create(ConstantArrayLookup.get(610));
    }

    public static boolean isFlagA() {
        return (Boolean) flagA.getValue();
    }

    public static boolean isFlagB() {
        return (Boolean) flagB.getValue();
    }

    public static boolean isFlagC() {
        return (Boolean) flagC.getValue();
    }

    /** The "ul_cold_boot_inflate_third_feed_delay" experiment: on when set above 0. */
    public static boolean isThirdFeedInflateEnabled() {
        return com.bytedance.ies.abmock.SettingsManager.L("ul_cold_boot_inflate_third_feed_delay", 0) > 0;
    }
}
