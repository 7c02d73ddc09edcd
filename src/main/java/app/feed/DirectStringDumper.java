/*
 * Passes every append straight to a DumpSink created with buffer size 0, with no buffering of its
 * own.
 */
package app.feed;

public final class DirectStringDumper extends StringDumper {

    public DirectStringDumper(String path) {
        writer = StringDumper.create(path, 0);
    }

    @Override
    public final void close() {
        // close() only flushes the sink; flush() below is what closes it.
        writer.flush();
    }

    @Override
    public final void appendChar(char ch) {
        // Each char becomes a one-char String and a separate sink write.
        writer.writeString(String.valueOf(ch));
    }

    @Override
    public final void appendInt(int v) {
        writer.writeInt(v);
    }

    @Override
    public final void appendLong(long v) {
        writer.writeLong(v);
    }

    @Override
    public final void appendChars(char[] decodedChars) {
        writer.writeChars(decodedChars, decodedChars.length);
    }

    @Override
    public final void appendString(String str) {
        writer.writeString(str);
    }

    @Override
    public final void flush() {
        writer.close();
    }

}
