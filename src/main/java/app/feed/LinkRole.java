/*
 * Four link roles, each with a fixed level from 4 down to 1.
 */
package app.feed;

public enum LinkRole {
    UNLINK_LOCKED(4),
    PARENT(3),
    CHILD(2),
    NONE(1);

    LinkRole(int level) {
        this.level = level;
    }

    public final int level;
}
