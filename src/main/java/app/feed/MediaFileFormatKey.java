/*
 * PlayerInfoKey<String> built with the value "Unknown" and the name "media_file_format"; INSTANCE
 * holds one shared instance.
 */
package app.feed;

public final class MediaFileFormatKey extends PlayerInfoKey<String> {
    public static final MediaFileFormatKey INSTANCE = new MediaFileFormatKey();

    public MediaFileFormatKey() {
        super("Unknown", "media_file_format", (byte) 0);
    }
}
