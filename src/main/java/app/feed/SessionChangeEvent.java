/*
 * Value object for a session start, batch or end. Equality, hashing and string form all use the
 * same four-element array of type, timestamp, session id and data, so the three stay consistent
 * with each other.
 */
package app.feed;

import java.util.Objects;

import org.json.JSONObject;

public final class SessionChangeEvent {
    public SessionEventType type;
    public long timestamp;
    public String sessionId;
    public JSONObject data;

    public SessionChangeEvent(SessionEventType type, long timestamp, String sessionId, JSONObject data) {
        this.type = type;
        this.timestamp = timestamp;
        this.sessionId = sessionId;
        this.data = data;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SessionChangeEvent)) {
            return false;
        }
        return FormatUtils.arrayEquals(((SessionChangeEvent) obj).getFields(), getFields());
    }

    @Override
    public final int hashCode() {
        // The array is passed straight in as Objects.hash's varargs, so each field is hashed in
        // turn rather than the array's identity.
        return Objects.hash(getFields());
    }

    @Override
    public final String toString() {
        return FormatUtils.format2("SessionChangeEvent:%s,%s,%s,%s", getFields());
    }
    private Object[] getFields() {
        // timestamp is boxed so the primitive can go into the Object array.
        return new Object[]{this.type, Long.valueOf(this.timestamp), this.sessionId, this.data};
    }
}
