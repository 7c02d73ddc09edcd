/*
 * Value object of a key string and a value string. Equality, hash and text form all come from the
 * same two-element array, so two instances are equal exactly when both fields match.
 */
package app.feed;

import java.util.Objects;

public final class OptionDescV2 implements PopupRule {
    public final String key;
    public final String value;

    public OptionDescV2(String key, String value) {
        this.key = key;
        this.value = value;
    }

    /**
     * The single list of compared fields; adding a field here changes equals, hashCode and
     * toString together.
     */
    private Object[] values() {
        return new Object[]{this.key, this.value};
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OptionDescV2)) {
            return false;
        }
        return StringFormatter.arrayEquals(((OptionDescV2) obj).values(), values());
    }

    @Override
    public int hashCode() {
        return Objects.hash(values());
    }

    @Override
    public String toString() {
        return StringFormatter.format2("OptionDescV2:%s,%s", values());
    }
}
