/*
 * Emits JSON text token by token on top of DumpWriter: brackets, braces, commas, keys, escaped
 * strings and numbers. It keeps no nesting state, so the caller places the commas and closes every
 * array and object in order.
 */
package app.feed;

/**
 * 用于dump json。
 */
public final class JsonWriter extends DumpWriter {

    public JsonWriter(String logPath) {
        super(logPath);
    }

    public final JsonWriter beginArray() {
        appendChar('[');
        return this;
    }

    public final JsonWriter endArray() {
        appendChar(']');
        return this;
    }

    public final JsonWriter beginObject() {
        appendChar('{');
        return this;
    }

    public final JsonWriter endObject() {
        appendChar('}');
        return this;
    }

    public final JsonWriter writeComma() {
        appendChar(',');
        return this;
    }

    /**
     * Writes "key": followed by a space. The key itself is not escaped, so it must already be
     * valid inside JSON quotes.
     */
    public final JsonWriter writeKey(String key) {
        appendChar('"');
        appendString(key);
        appendChar('"');
        appendChar(':');
        appendChar(' ');
        return this;
    }

    /**
     * A null value yields the empty string "", not null.
     */
    public final JsonWriter writeEscapedString(String value) {
        appendChar('"');
        if (value != null) {
            final int length = value.length();
            for (int i = 0; i < length; i++) {
                final char current = value.charAt(i);
                // Newline, return, tab, form feed and backspace use their short escapes, and quote
                // and backslash get a leading backslash.
                switch (current) {
                    case '\n':
                        appendString("\\n");
                        break;
                    case '\r':
                        appendString("\\r");
                        break;
                    case '\t':
                        appendString("\\t");
                        break;
                    case '\f':
                        appendString("\\f");
                        break;
                    case '\b':
                        appendString("\\b");
                        break;
                    case '"':
                    case '\\':
                        appendChar('\\').appendChar(current);
                        break;
                    default: {
                        if (current <= 31 || current == '\u2028' || current == '\u2029') {
                            final String ss = String.format("\\u%04x", (int) current);
                            appendString(ss);
                        } else {
                            appendChar(current);
                        }
                        break;
                    }
                }
            }
        }
        appendChar('"');
        return this;
    }

    public final JsonWriter writeInt(int value) {
        appendInt(value);
        return this;
    }

    public final JsonWriter writeLong(long value) {
        appendLong(value);
        return this;
    }

    /**
     * The newline goes out raw, so it belongs only between values, never inside a string.
     */
    public final JsonWriter writeNewline() {
        appendChar('\n');
        return this;
    }
}
