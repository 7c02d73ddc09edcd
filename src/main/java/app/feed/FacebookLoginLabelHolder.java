/*
 * Holds one shared, mutable label string, which is null until something assigns it.
 */
package app.feed;

public final class FacebookLoginLabelHolder
{
    public static String value;

}
