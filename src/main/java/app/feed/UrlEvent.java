/*
 * A ProfileEvent carrying an immutable name and URL string, both set at construction.
 */
package app.feed;

public final class UrlEvent extends ProfileEvent {
    public final String name;
    public final String url;

    public UrlEvent(String str, String str2) {
        super((byte) 0);
        this.name = str;
        this.url = str2;
    }
}
