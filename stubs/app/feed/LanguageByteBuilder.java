package app.feed;

import java.nio.ByteBuffer;

import org.json.JSONObject;

/**
 * Plain stand-in for the Lynx renderer's template-data encoder: it turns the language JSON into
 * the renderer's own binary form, which only the renderer's native code knows. Without that
 * renderer here nothing is encoded, so the build answers null and callers keep no buffer.
 */
public final class LanguageByteBuilder {
    public static ByteBuffer build(JSONObject data) {
        return null;
    }
}
