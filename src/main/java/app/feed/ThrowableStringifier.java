/*
 * Renders a Throwable as text by delegating to ThrowableUtils.dump.
 */
package app.feed;

public final class ThrowableStringifier implements ValueParser {
    @Override
    public final String convert(Object obj) {
        return ThrowableUtils.dump((Throwable) obj);
    }
}
