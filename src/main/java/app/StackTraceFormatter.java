package app;

/** One stack frame as a jank report names it: class.method(File:line). */
public final class StackTraceFormatter {
    private StackTraceFormatter() {
    }

    public static String format(StackTraceElement element) {
        return element.getClassName() + "." + element.getMethodName()
                + "(" + element.getFileName() + ":" + element.getLineNumber() + ")";
    }
}
