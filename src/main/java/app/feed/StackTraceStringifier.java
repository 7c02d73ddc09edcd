/*
 * Renders a stack trace array as a tree. A single frame gives one "\t─ " line. Several frames
 * begin with a newline, use ├ for every frame but the last, and give the last frame └ with no
 * trailing newline.
 */
package app.feed;

public final class StackTraceStringifier implements ValueEncoder {
    private String dump(StackTraceElement[] elements) {
        int l;
        StringBuilder builder = new StringBuilder(256);
        // A null or empty array returns null, not an empty string.
        if (elements == null || elements.length == 0) {
            return null;
        }
        if (elements.length == 1) {
            return "\t─ " + elements[0].toString();
        }
        l = elements.length;
        for (int i = 0; i < l; i++) {
            if (i == 0) {
                builder.append("\n");
            }
            if (i != l - 1) {
                builder.append("\t├ ").append(elements[i].toString()).append("\n");
            } else {
                builder.append("\t└ ").append(elements[i].toString());
            }
        }
        return builder.toString();
    }

    @Override
    public final String convert(Object obj) {
        return dump((StackTraceElement[]) obj);
    }
}
