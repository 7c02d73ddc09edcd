/*
 * Result of a trim interceptor. An integer code means proceed (0), rejected (1) or intercepted
 * (2), and it carries an optional value.
 */
package app.feed;

public final class ClipTrimInterceptResult<T> {

    /**
     * Any other code makes all three checks false.
     */
    public int type;
    public T value;

    public final boolean isProceed() {
        return type == 0;
    }

    public final boolean isIntercepted() {
        return type == 2;
    }

    public final boolean isRejected() {
        return type == 1;
    }

    @Override
    public final String toString() {
        return "InterceptResult(type=" + type + ", result=" + value + ")";
    }
}
