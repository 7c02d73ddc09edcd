package app.feed;

/**
 * Int constants for decoder kinds, with ALL ordered by value 1 to 4: Forbidden, Unknown,
 * HardDecoder, SoftDecoder.
 */
public final class DecoderType {

    public static final int Forbidden = 1;
    public static final int HardDecoder = 3;
    public static final int SoftDecoder = 4;
    public static final int Unknown = 2;
    public static final int[] ALL = new int[]{Forbidden, Unknown, HardDecoder, SoftDecoder};

    public static int[] values() {
        // Returns a copy, so changing the returned array leaves ALL as it is.
        return ALL.clone();
    }

    protected DecoderType() {
    }
}
