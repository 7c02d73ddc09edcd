package app.feed;

public final class ModeConstants {
    /**
     * These mode fields are public and non-final, so any caller can change them at runtime.
     */
    public static int modeOne = 1;
    public static int modeTwo = 2;
    public static int modeThree = 3;
    public static int modeFour = 4;
    /** Nonzero: PhotoModePresenter tunes its ViewPager by reflection, scaled by flagB and flagC. */
    public static final LazyFactoryValue pagerReflectionMode = LazyFactory.create(StringTable.get(52));
    public static final LazyFactoryValue flagB = LazyFactory.create(StringTable.get(50));
    public static final LazyFactoryValue flagC = LazyFactory.create(StringTable.get(51));
}
