/*
 * Three static int values; none of them is final, so any code can reassign them.
 */
package app.feed;

public final class QuicDefaults {
    public static int SENTINEL = -1;

    public static int RETRY_DELAY = -192;
    public static int RETRY_LIMIT = -199;

}
