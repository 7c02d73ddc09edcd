/*
 * Only holds a lazy value; no accessor here reads or converts it.
 */
package app.feed;

public final class ResolvedValueHolder {

    public static final LazyFactoryValue lazyValue = LazyFactory
        .lazy(StringTable.getEntry(260));

}
