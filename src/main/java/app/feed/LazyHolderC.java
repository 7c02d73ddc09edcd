/*
 * Holds a value built on first read from initializer table entry 750.
 */
package app.feed;

public final class LazyHolderC {
    public static final LazyFactoryValue value = LazyFactory.create(InitializerTable.get(750));
}
