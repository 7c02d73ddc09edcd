/*
 * Immutable parameters for a follow source, namely position, enter-from, group id and request id,
 * with equals, hashCode and toString driven by one array of the four fields.
 */
package app.feed;

import java.util.Objects;

public final class FollowSourceParams {
    public final int position;

    public final String enterFrom;

    public final String groupId;

    public final String requestId;

    public FollowSourceParams(int position, String enterFrom, String groupId, String requestId) {
        this.position = position;
        this.enterFrom = enterFrom;
        this.groupId = groupId;
        this.requestId = requestId;
    }

    private Object[] values() {
        // position is boxed here; field order is shared by equals, hashCode and the "FollowParams"
        // toString, so a new field must be added to this array to take part.
        return new Object[]{position, enterFrom, groupId, requestId};
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof FollowSourceParams)) {
            return false;
        } else {
            FollowSourceParams followParams = (FollowSourceParams) other;
            return StringFormatter.arrayEquals(followParams.values(), this.values());
        }
    }

    @Override
    public final int hashCode() {
        return Objects.hash(this.values());
    }

    @Override
    public final String toString() {
        return StringFormatter.format2("FollowParams:%s,%s,%s,%s", this.values());
    }
}
