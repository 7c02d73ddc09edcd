/*
 * Pairs the reason the current task changed with the module names involved. equals, hashCode and
 * toString are all built from one two-element array, so they agree with each other. toString uses
 * the DFModuleTaskPool$CurrentTaskUpdateReason label.
 */
package app.feed;

import java.util.List;
import java.util.Objects;

public final class CurrentTaskUpdate {

    public final TaskUpdateReason reason;

    public final List<String> modules;

    public CurrentTaskUpdate(TaskUpdateReason reason, List<String> modules) {
        this.reason = reason;
        this.modules = modules;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CurrentTaskUpdate)) {
            return false;
        }
        CurrentTaskUpdate update = (CurrentTaskUpdate) obj;
        final Object[] copyOf = update.toArray();
        return StringFormatter.arrayEquals(copyOf, toArray());
    }

    @Override
    public final int hashCode() {
        return Objects.hash(toArray());
    }

    @Override
    public final String toString() {
        Object[] array = toArray();
        return StringFormatter.format2("DFModuleTaskPool$CurrentTaskUpdateReason:%s,%s", array);
    }

    /**
     * This array is the single list of compared fields. A field added here takes part in equality,
     * hashing and text at once.
     */
    private Object[] toArray() {
        return new Object[]{reason, modules};
    }
}
