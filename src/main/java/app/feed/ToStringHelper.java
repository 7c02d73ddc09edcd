package app.feed;

/** Builds "SimpleName{key=value, key=value}" text for a toString. */
public final class ToStringHelper {
    private final StringBuilder builder;
    private boolean empty = true;

    public ToStringHelper(String className) {
        this.builder = new StringBuilder(32).append(className).append('{');
    }

    public ToStringHelper addValue(String name, Object value) {
        if (!empty) {
            builder.append(", ");
        }
        empty = false;
        builder.append(name).append('=').append(value);
        return this;
    }

    public ToStringHelper addBoolean(String name, boolean value) {
        return addValue(name, String.valueOf(value));
    }

    public ToStringHelper addInt(String name, int value) {
        return addValue(name, String.valueOf(value));
    }

    @Override
    public String toString() {
        return builder.toString() + '}';
    }
}
