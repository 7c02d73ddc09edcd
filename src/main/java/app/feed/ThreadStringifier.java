/*
 * Formats a Thread as "Thread: " followed by its name.
 */
package app.feed;

public final class ThreadStringifier implements ValueDecoder {
    @Override
    public final String convert(Object obj) {
        return "Thread: " + ((Thread) obj).getName();
    }
}
