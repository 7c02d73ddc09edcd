/*
 * Holds a value built on first read from initializer table entry 749.
 */
package app.feed;

public final class LazyHolderB {
    public static final LazyFactoryValue value = LazyFactory.create(InitializerTable.get(749));
}
