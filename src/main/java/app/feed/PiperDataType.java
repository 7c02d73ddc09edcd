package app.feed;

/** The kinds of payload a Lynx PiperData carries (its type code). */
public final class PiperDataType {
    public static final int STRING = 2;
    public static final int MAP = 3;

    private PiperDataType() {
    }
}
