package app.feed;

import java.nio.charset.Charset;
import java.util.Locale;

/**
 * A content type such as "application/json; charset=utf-8": its text, and the charset it names.
 */
public final class MediaTypes {
    public final String mediaType;
    public final String type;
    public final String subtype;
    public final String charset;

    private MediaTypes(String mediaType, String type, String subtype, String charset) {
        this.mediaType = mediaType;
        this.type = type;
        this.subtype = subtype;
        this.charset = charset;
    }

    /** The parsed type; throws IllegalArgumentException when the text is not a content type. */
    public static MediaTypes get(String text) {
        String[] parts = text.split(";");
        String[] typeParts = parts[0].trim().split("/");
        if (typeParts.length != 2 || typeParts[0].isEmpty() || typeParts[1].isEmpty()) {
            throw new IllegalArgumentException("No subtype found for: \"" + text + '"');
        }
        String charset = null;
        for (int i = 1; i < parts.length; i++) {
            String parameter = parts[i].trim();
            int eq = parameter.indexOf('=');
            if (eq > 0 && parameter.substring(0, eq).trim().equalsIgnoreCase("charset")) {
                String value = parameter.substring(eq + 1).trim();
                if (value.length() > 1 && value.startsWith("\"") && value.endsWith("\"")) {
                    value = value.substring(1, value.length() - 1);
                }
                charset = value;
            }
        }
        return new MediaTypes(text, typeParts[0].toLowerCase(Locale.US), typeParts[1].toLowerCase(Locale.US), charset);
    }

    /** As get, but null for text that is not a content type. */
    public static MediaTypes parse(String text) {
        if (text == null) {
            return null;
        }
        try {
            return get(text);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    /** The named charset, or defaultValue when none is named or it is not supported. */
    public Charset charset(Charset defaultValue) {
        try {
            return charset != null ? Charset.forName(charset) : defaultValue;
        } catch (IllegalArgumentException e) {
            return defaultValue;
        }
    }

    @Override
    public String toString() {
        return mediaType;
    }
}
