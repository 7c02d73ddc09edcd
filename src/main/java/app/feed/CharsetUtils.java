package app.feed;

import java.nio.charset.Charset;

/** Charset names read from content types. */
public final class CharsetUtils {
    private CharsetUtils() {
    }

    /**
     * The name of the supported charset the content type names, e.g. "UTF-8" for
     * "application/json; charset=utf-8"; defaultName when it names none, or one this VM lacks.
     */
    public static String parseCharset(String contentType, String defaultName) {
        MediaTypes type = MediaTypes.parse(contentType);
        Charset charset = type != null ? type.charset(null) : null;
        return charset != null ? charset.name() : defaultName;
    }
}
