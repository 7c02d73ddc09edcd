/*
 * Holds the marketplace tag string; the field is mutable, not final.
 */
package app.feed;

public final class MarketplaceConstants {

    public static String MARKETPLACE_TAG = "@Marketplace";
}
