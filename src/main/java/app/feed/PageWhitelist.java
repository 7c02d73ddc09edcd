/*
 * Checks page names against a lazily created array setting.
 */
package app.feed;

public final class PageWhitelist {

    public static final String[] fallbackNames = null;
    public static final LazyFactoryValue lazyNames = LazyFactory.create(StringTable.getArray(511));

    public static final boolean contains(String name) {
        if (name == null) {
            return false;
        }
        // The lazy value must be an Object array; a null array or a null name counts as not
        // listed.
        Object[] list = (Object[]) lazyNames.getValue();
        if (list == null) {
            return false;
        }
        return ArrayUtils.contains(list, name);
    }
}
