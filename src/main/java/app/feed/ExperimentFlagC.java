/*
 * Exposes one static lazy value that LazyFactory builds from a StringTable entry.
 */
package app.feed;

public final class ExperimentFlagC {

    public static final LazyFactoryValue lazyValue = LazyFactory.lazy(
            LazyMode.NONE,
            StringTable.get(302)
    );
}
