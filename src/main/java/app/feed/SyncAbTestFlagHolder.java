/*
 * Holds one shared LazyValue created in SYNCHRONIZED mode.
 */
package app.feed;

public final class SyncAbTestFlagHolder {
	public static final LazyValue syncEnabled = LazyFactory.create(LazyMode.SYNCHRONIZED, ConstantArrayLookup.getEntry(518));
}
