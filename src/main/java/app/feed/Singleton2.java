/*
 * Empty class holding the static slot that SingletonAccessor fills; the byte argument is ignored.
 */
package app.feed;

public final class Singleton2 {

    public static Singleton2 instance;

    public Singleton2(byte b) {
    }

}
