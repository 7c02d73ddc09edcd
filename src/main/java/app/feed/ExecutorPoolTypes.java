package app.feed;

/**
 * The pool shapes ExecutorBuilderFactory is asked for.
 */
public final class ExecutorPoolTypes {
    public static final ThreadType FIXED = ThreadType.FIXED;
    public static final ThreadType SCHEDULED = ThreadType.SCHEDULED;
}
