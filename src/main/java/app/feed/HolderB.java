/*
 * Holds one ZeroRatingConnectHelper, built when this class loads through the constructor that
 * takes a byte.
 */
package app.feed;

public final class HolderB {
    public static final ZeroRatingConnectHelper instance = new ZeroRatingConnectHelper((byte) 0);
}
