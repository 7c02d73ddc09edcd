/*
 * Holds three values that LazyFactory creates lazily from StringTable entries. Only flagC has a
 * reader here.
 */
package app.feed;

public final class MediaThumbnailExperimentFlags {
    public static final LazyFactoryValue flagA = LazyFactory.lazy(
            LazyMode.NONE,
            StringTable.get(300)
    );

    public static final LazyFactoryValue flagB = LazyFactory.lazy(
            LazyMode.NONE,
            StringTable.get(299)
    );

    public static final LazyFactoryValue flagC = LazyFactory.lazy(
            LazyMode.NONE,
            StringTable.get(298)
    );

    /**
     * Casts the lazy value to Boolean and unboxes it. A null value or a non-Boolean value makes
     * this call throw.
     */
    public static final boolean isFlagCEnabled() {
        Object value = flagC.getValue();
        return (Boolean) value;
    }
}
