package app.feed;

/**
 * Process-wide mutable string. Reads and writes are not synchronised.
 */
public final class StringHolder2
{
    public static String value;

}
