/*
 * Holds an event id, a uid and a reason; the id and uid are final, while reason can be reassigned
 * after construction.
 */
package app.feed;

import java.util.Objects;

public final class FollowerRemovedEvent {
    public final String eventId;
    public String reason;
    public final int uid;

    public FollowerRemovedEvent(String str, int i, String str2) {
        this.eventId = str;
        this.uid = i;
        this.reason = str2;
    }

    @Override
    public final String toString() {
        return StringFormatter.format2("FollowerRemovedEvent:%s,%s,%s", getValues());
    }

    @Override
    public final int hashCode() {
        return Objects.hash(getValues());
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (!(obj instanceof FollowerRemovedEvent))
            return false;
        FollowerRemovedEvent followerRemovedEvent = (FollowerRemovedEvent)obj;
        return StringFormatter.arrayEquals(followerRemovedEvent.getValues(), getValues());
    }

    private Object[] getValues() {
        // hashCode and equals read reason through this array, so changing reason on an instance
        // used as a hash key changes its hash.
        return new Object[]{ this.eventId, this.uid, this.reason };
    }
}
