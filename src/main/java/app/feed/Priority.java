package app.feed;

/**
 * compareTo relies on ordinal, so declaration order sets rank and IMMEDIATE is highest.
 */
public enum Priority {
    LOW,
    NORMAL,
    HIGH,
    IMMEDIATE;

    /** The image requests' name for the middle rank. */
    public static final Priority MEDIUM = NORMAL;

    private Priority() {
    }
}
