/*
 * Value object wrapping a CoverState action; equals, hashCode and toString derive from one
 * values() array, with equality delegated to FormatUtils.arraysEqual.
 */
package app.feed;

import java.util.Objects;

public final class PublishLogicActionState implements StateMarker {
    public final CoverState action;

    public PublishLogicActionState(CoverState action) {
        this.action = action;
    }

    /**
     * A field added to this class must also be added here, or all three methods will ignore it.
     */
    private Object[] values() {
        return new Object[]{action};
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof PublishLogicActionState)) {
            return false;
        }
        return FormatUtils.arraysEqual(((PublishLogicActionState) o).values(), values());
    }

    @Override
    public final int hashCode() {
        return Objects.hash(values());
    }

    @Override
    public final String toString() {
        return FormatUtils.format("PublishLogicActionState:%s", values());
    }
}
