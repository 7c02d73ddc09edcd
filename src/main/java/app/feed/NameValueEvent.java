/*
 * A ProfileEvent holding an immutable name and value string pair set at construction.
 */
package app.feed;

public final class NameValueEvent extends ProfileEvent {
    public final String name;
    public final String value;

    public NameValueEvent(String str, String str2) {
        super((byte) 0);
        this.name = str;
        this.value = str2;
    }
}
