package app.feed;

/**
 * Switch-case map keyed by enum ordinal: Shared is 1, Privacy is 2 and Page is 3.
 */
public final class SourceTypeSwitchMap2 {

    public static final int[] sourceTypeIndex = new int[SourceType2.values().length];

    static {
        sourceTypeIndex[SourceType2.Shared.ordinal()] = 1;
        sourceTypeIndex[SourceType2.Privacy.ordinal()] = 2;
        sourceTypeIndex[SourceType2.Page.ordinal()] = 3;
    }

}
