/*
 * An immutable config value wrapping one transition type. equals, hashCode and toString all work
 * from a one-element array built on each call, so they stay consistent with each other.
 */
package app.feed;

import java.util.Objects;

public final class TransitionConfig
        implements ActivityConfig {
    public final int transitionType;

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof TransitionConfig)) {
            return false;
        }
        return FormatUtils.arrayEquals(((TransitionConfig) object).getData(), getData());
    }

    @Override
    public final int hashCode() {
        // Objects.hash on the array hashes its single element, e.g. type 2 gives 31 + 2 = 33.
        return Objects.hash(getData());
    }

    @Override
    public final String toString() {
        return FormatUtils.format2("TransitionConfig:%s", getData());
    }

    public TransitionConfig(int n) {
        this.transitionType = n;
    }

    private Object[] getData() {
        return new Object[]{transitionType};
    }
}
