/*
 * Chainable append front end over a StringDumper that prefers the buffered dumper and falls back
 * to the direct one. Every method returns this, so calls chain, and null strings are dropped.
 */
package app.feed;

public class DumpWriter {

    public static final char[] TRUE_CHARS = "true".toCharArray();
    public static final char[] FALSE_CHARS = "false".toCharArray();
    public final StringDumper dumper;
    /** This writer, under the name the crash handler appends through. */
    public final DumpWriter buffer = this;

    public DumpWriter(String path) {
        StringDumper dumper = null;
        // Any Throwable from building the buffered dumper, not only an exception, switches to
        // DirectStringDumper for the same path.
        try {
            dumper = new BufferedStringDumper(path);
        } catch (Throwable e) {
            dumper = new DirectStringDumper(path);
        }
        this.dumper = dumper;
    }

    public final DumpWriter append(String str) {
        return appendString(str);
    }

    public final DumpWriter append(char ch) {
        return appendChar(ch);
    }

    public final DumpWriter append(long v) {
        return appendLong(v);
    }

    public final DumpWriter appendChar(char ch) {
        dumper.appendChar(ch);
        return this;
    }

    public final DumpWriter appendInt(int v) {
        dumper.appendInt(v);
        return this;
    }

    public final DumpWriter appendLong(long v) {
        dumper.appendLong(v);
        return this;
    }

    public final DumpWriter appendString(String str) {
        // A null string appends nothing, not the text "null".
        if (str != null) {
            dumper.appendString(str);
        }
        return this;
    }

    public final DumpWriter appendThrowable(Throwable throwable) {
        // Writes the class name, then ": " and the localized message when there is one, for
        // example java.io.IOException: disk full. No stack frames are written.
        CharSequence name = throwable.getClass().getName();
        appendString(name.toString());
        String localizedMessage = throwable.getLocalizedMessage();
        if (localizedMessage != null) {
            appendChar(':').appendChar(' ').appendString(localizedMessage);
        }
        return this;
    }

    public final DumpWriter close() {
        dumper.close();
        return this;
    }

    /**
     * flush() closes the sink in both dumpers, while close() above only flushes it.
     */
    public final DumpWriter flush() {
        dumper.flush();
        return this;
    }
}
