/*
 * Value object for a selected friend item; equals, hashCode and toString derive from one values()
 * array, with equality delegated to FormatUtils.arrayEquals.
 */
package app.feed;

import java.util.Objects;

public final class PublishFriendsState implements StateMarker {
    public final UserItem friends;

    public PublishFriendsState(UserItem friends) {
        this.friends = friends;
    }

    /**
     * A field added to this class must also be added here, or all three methods will ignore it.
     */
    private Object[] values() {
        return new Object[]{friends};
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof PublishFriendsState)) {
            return false;
        }
        return FormatUtils.arrayEquals(((PublishFriendsState) o).values(), values());
    }

    @Override
    public final int hashCode() {
        return Objects.hash(values());
    }

    @Override
    public final String toString() {
        return FormatUtils.format("PublishFriendsState:%s", values());
    }
}
