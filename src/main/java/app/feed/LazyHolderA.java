/*
 * Holds a value built on first read from initializer table entry 748.
 */
package app.feed;

public final class LazyHolderA {
    public static final LazyFactoryValue value = LazyFactory.create(InitializerTable.get(748));
}
