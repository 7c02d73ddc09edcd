/*
 * Immutable pair of enter and exit animation ids. Equality, hashing and text all work on one
 * two-element array built by values().
 */
package app.feed;

import java.util.Objects;

public final class PageAnimation {
    public final int enterAnim;

    public final int exitAnim;

    public PageAnimation(int enterAnim, int exitAnim) {
        this.enterAnim = enterAnim;
        this.exitAnim = exitAnim;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof PageAnimation)) return false;
        // Two instances are equal when both ids match, compared as boxed arrays through
        // FormatUtils.arraysEqual.
        return FormatUtils.arraysEqual(((PageAnimation)obj).values(), this.values());
    }

    @Override
    public final int hashCode() {
        // Hashes the same two values equals compares, so equal instances get equal hashes.
        return Objects.hash((Object[]) values());
    }

    @Override
    public final String toString() {
        return FormatUtils.format2("PageAnimation:%s,%s", (Object[]) values());
    }

    /**
     * Builds a new array and boxes both ints on every call.
     */
    private final Object[] values() {
        return new Object[]{enterAnim, exitAnim};
    }
}
