/*
 * Holds one lazily resolved experiment value looked up by a string-table key.
 */
package app.feed;

public final class ExperimentHolder {

    public static final LazyValue value = LazyFactory.create(StringTable.get(162));

}
