package app.feed;

import android.graphics.Color;

import java.util.Map;

/** Reads typed values out of a hybrid page schema's query parameters. */
public final class SchemaParamParser {
    private SchemaParamParser() {
    }

    /**
     * A color given as hex digits, with or without a leading '#': RRGGBB, or AARRGGBB with alpha.
     * Anything else gives null, so the schema keeps its default. key and params name where the
     * value came from.
     */
    public static ColorValue parseColor(String key, String value, Map<String, String> params) {
        if (value == null) {
            return null;
        }
        String hex = value.startsWith("#") ? value.substring(1) : value;
        if (hex.length() != 6 && hex.length() != 8) {
            return null;
        }
        try {
            return new ColorValue(Color.parseColor("#" + hex));
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    /** The container background parameter is a color like the others. */
    public static ColorValue parseParam(String key, String value, Map<String, String> params) {
        return parseColor(key, value, params);
    }
}
