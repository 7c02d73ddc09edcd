package app.feed;

// Maps RegionType ordinals to switch case indices.
public final class RegionSwitchMap {
    /**
     * Unlisted regions stay 0; only EU_EEA maps to case 1.
     */
    public static final int[] $SwitchMap$app$feed$RegionType = new int[RegionType.values().length];

    static {
        $SwitchMap$app$feed$RegionType[RegionType.EU_EEA.ordinal()] = 1;
    }
}
