/*
 * Holds one DataFreeManager, built when this class loads through the constructor that takes a
 * byte.
 */
package app.feed;

public final class DataFreeManagerHolder {
    public static final DataFreeManager instance = new DataFreeManager((byte) 0);
}
