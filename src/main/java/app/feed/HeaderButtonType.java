/*
 * Six header button kinds without codes; the Companion field holds a stateless
 * HeaderButtonTypeCompanion.
 */
package app.feed;

public enum HeaderButtonType {
    NONE,
    CLOSE,
    BACK,
    INFO,
    ICON,
    TEXT;
    
    public static final HeaderButtonTypeCompanion Companion = new HeaderButtonTypeCompanion((byte) 0);

    private HeaderButtonType() {
    }
}
