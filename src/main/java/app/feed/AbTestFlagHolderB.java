/*
 * Exposes one shared LazyValue built by LazyFactory from a ConstantArrayLookup entry.
 */
package app.feed;

public final class AbTestFlagHolderB {
	public static final LazyValue flagB = LazyFactory.create(ConstantArrayLookup.getEntry(520));
}
