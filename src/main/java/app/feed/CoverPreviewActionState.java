/*
 * State with no fields: the byte argument is ignored, so every instance compares equal to every
 * other and all share one hash code and text form.
 */
package app.feed;

import java.util.Objects;

public final class CoverPreviewActionState implements MvpState {
    public CoverPreviewActionState(byte b) {
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CoverPreviewActionState)) {
            return false;
        }
        // Both arrays are fixed one-null arrays, so the outcome is the same for any two instances.
        return FormatUtils.valuesEqual(new Object[]{null}, new Object[]{null});
    }

    @Override
    public final int hashCode() {
        return Objects.hash(new Object[]{null});
    }

    @Override
    public final String toString() {
        return FormatUtils.format("CoverPreviewActionState:%s", new Object[]{null});
    }
}
