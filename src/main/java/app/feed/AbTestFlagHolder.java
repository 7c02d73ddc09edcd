package app.feed;

import com.bytedance.ies.abmock.SettingsManager;

public final class AbTestFlagHolder {
	/**
	 * Created without a LazyMode, unlike the synchronized holders.
	 */
	public static final LazyValue enabled = LazyFactory.create(ConstantArrayLookup.getEntry(517));

	/** The follow_api_governance setting; 0 (the default) leaves the hybrid page parameter off. */
	public static int getFollowApiGovernance() {
		return SettingsManager.getInt("follow_api_governance", 0);
	}
}
