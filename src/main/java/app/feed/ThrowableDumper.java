/*
 * Writes a Throwable in the familiar stack trace layout: a header line, "at" frames, suppressed
 * throwables indented one level deeper, then the cause chain. Frames shared with the enclosing
 * throwable are cut to a "... n more" line. Traces longer than 256 frames keep only their first
 * and last 128. It also reads throwable.txt back from a log directory.
 */
package app.feed;

import java.io.File;

public final class ThrowableDumper {

    public static final char[] CAUSED_BY = "Caused by: ".toCharArray();
    public static final char[] SUPPRESSED = "Suppressed: ".toCharArray();
    public static final char[] AT_PREFIX = "\tat ".toCharArray();
    public static final char[] ELLIPSIS = "\t... ".toCharArray();
    public static final char[] MORE_SUFFIX = " more\n".toCharArray();
    public static final char[] SKIP_SUFFIX = " skip\n".toCharArray();

    /**
     * Walks the cause chain in a loop and recurses only for suppressed throwables. parentThrowable
     * must not be null, since its trace is read on every pass.
     */
    public static void writeThrowable(StackLogWriter t, char[] prefix, int indention, Throwable throwable, Throwable parentThrowable) {
        for (; ; ) {
            StackTraceElement[] traces = throwable.getStackTrace();
            StackTraceElement[] parentTraces = parentThrowable.getStackTrace();
            int ti = traces.length - 1;
            int pi = parentTraces.length - 1;
            // 找出共同的栈帧范围,并获得它们的开始索引。
            while (ti >= 0 && pi >= 0 && traces[ti].equals(parentTraces[pi])) {
                ti--;
                pi--;
            }

            // Take 10 frames against a parent of 8 whose last 3 match: ti ends at 6 and common is
            // 3, so frames 0 to 6 are written, then "... 3 more".
            int common = traces.length - 1 - ti;
            t.indent(indention);
            t.appendChars(prefix);
            t.writer.appendThrowable(throwable);
            t.appendChar('\n');
            writeStackFrames(t, traces, traces.length - common);

            if (common != 0) {
                t.indent(indention);
                t.appendChars(ELLIPSIS);
                t.writer.appendInt(common);
                t.appendChars(MORE_SUFFIX);
            }

            Throwable[] suppressed = throwable.getSuppressed();
            for (Throwable e : suppressed) {
                writeThrowable(t, SUPPRESSED, indention + 1, e, throwable);
            }

            Throwable cause = throwable.getCause();
            if (cause == null) {
                return;
            }
            // Each cause is compared against the throwable that wrapped it.
            prefix = CAUSED_BY;
            parentThrowable = throwable;
            throwable = cause;
        }
    }

    public static void writeStackFrames(StackLogWriter t, StackTraceElement[] traces, int size) {
        final int maxDepth = 256;
        final int minDepth = 128;
        // With 300 frames, this writes frames 0 to 127, a "... 44 skip" line, then frames 172 to
        // 299, so 256 frames are written.
        if (size > maxDepth) {
            int i = 0;
            do {
                t.appendChars(AT_PREFIX);
                t.appendFrame(traces[i]);
                t.appendChar('\n');
            } while (++i < minDepth);
            t.appendChars(ELLIPSIS);
            t.writer.appendInt(size - maxDepth);
            t.appendChars(SKIP_SUFFIX);
            for (int n = size - minDepth; n < size; n++) {
                t.appendChars(AT_PREFIX);
                t.appendFrame(traces[n]);
                t.appendChar('\n');
            }
        } else {
            for (int i = 0; i < size; i++) {
                t.appendChars(AT_PREFIX);
                t.appendFrame(traces[i]);
                t.appendChar('\n');
            }
        }
    }

    /**
     * Reads throwable.txt inside logDir as one String.
     */
    public static String readThrowableText(File logDir) {
        String name = "throwable.txt";
        File file = new File(logDir, name);
        String text = FileUtils.readString(file);
        return text;
    }

}
