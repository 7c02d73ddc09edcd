/*
 * Holds one shared StringKeys default, a ShareChannelCodes instance.
 */
package app.feed;

public final class MarkupDefaults {

    public static final StringKeys DEFAULT = new ShareChannelCodes();
}
