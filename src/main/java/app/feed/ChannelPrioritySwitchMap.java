package app.feed;

// Maps LoadPriority constants to the case indices used by switch statements.
public final class ChannelPrioritySwitchMap {
	public static final int[] $SwitchMap$app$feed$LoadPriority;

	static {
		// Each lookup is guarded, so a LoadPriority constant that is missing leaves its slot at 0
		// instead of failing class initialisation.
		int[] is = new int[LoadPriority.values().length];
		try {
			is[LoadPriority.HIGH.ordinal()] = 1;
		} catch (NoSuchFieldError e) {
		}
		try {
			is[LoadPriority.LOW.ordinal()] = 2;
		} catch (NoSuchFieldError e) {
		}
		$SwitchMap$app$feed$LoadPriority = is;
	}
}
