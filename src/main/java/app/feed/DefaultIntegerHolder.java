/*
 * Holds one mutable shared Integer that starts at 1.
 */
package app.feed;

public final class DefaultIntegerHolder {
    public static Integer value = 1;
}
