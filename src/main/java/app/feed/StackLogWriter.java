package app.feed;

/**
 * Writes a throwable and its stack frames to a DumpWriter in the printStackTrace layout, one tab
 * per indent level.
 */
public final class StackLogWriter {
    public final DumpWriter writer;
    /** This writer, under the name the crash handler prints the throwable through. */
    public final StackLogWriter output = this;

    public StackLogWriter(DumpWriter writer) {
        this.writer = writer;
    }

    /** The throwable's header line, as Throwable.toString gives it. */
    public void print(Throwable throwable) {
        writer.appendThrowable(throwable);
    }

    public void print(char ch) {
        writer.appendChar(ch);
    }

    public void indent(int depth) {
        for (int i = 0; i < depth; i++) {
            writer.appendChar('\t');
        }
    }

    public void appendChars(char[] chars) {
        writer.dumper.appendChars(chars);
    }

    public void appendChar(char ch) {
        writer.appendChar(ch);
    }

    /** One frame as printStackTrace shows it after "at ": class.method(File:line). */
    public void appendFrame(StackTraceElement frame) {
        writer.appendString(frame.toString());
    }
}
