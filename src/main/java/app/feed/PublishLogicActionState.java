package app.feed;

import java.util.Objects;

public final class PublishLogicActionState implements StateMarker {
    public final LogicAction action;

    public PublishLogicActionState(LogicAction action) {
        this.action = action;
    }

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
        return ValueObjects.arraysEqual(((PublishLogicActionState) o).values(), values());
    }

    @Override
    public final int hashCode() {
        // Objects.hash gets the array as its varargs, so this is Arrays.hashCode of {action}: 31
        // plus the action's hash, or 31 when null.
        return Objects.hash(values());
    }

    @Override
    public final String toString() {
        return ValueObjects.format("PublishLogicActionState:%s", values());
    }
}
