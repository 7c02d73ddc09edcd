package app.feed;

public final class AbTestFlagHolder {
	/**
	 * Created without a LazyMode, unlike the synchronized holders.
	 */
	public static final LazyValue enabled = LazyFactory.create(ConstantArrayLookup.getEntry(517));
}
