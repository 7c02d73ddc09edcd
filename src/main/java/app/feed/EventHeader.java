package app.feed;

import java.util.Arrays;
import java.util.Objects;

/**
 * Identifies the call an event was raised for: its event id (0 when unknown, see
 * NetworkReportTask's event_id) and the invoke type that EventDispatcher routes by, plus the
 * hooked call's class, member, arguments and result when known. Equality and hashing use every
 * field, as BaseEvent's do.
 */
public final class EventHeader {
    public int id;

    public String invokeType;

    public String className;

    public String memberName;

    public Object[] parameters;

    public Object returnValue;

    public EventHeader(int id, String invokeType, String className, String memberName, Object[] parameters, Object returnValue) {
        this.id = id;
        this.invokeType = invokeType;
        this.className = className;
        this.memberName = memberName;
        this.parameters = parameters;
        this.returnValue = returnValue;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof EventHeader)) {
            return false;
        }
        EventHeader header = (EventHeader) other;
        return id == header.id && Objects.equals(invokeType, header.invokeType) && Objects.equals(className, header.className) && Objects.equals(memberName, header.memberName) && Arrays.equals(parameters, header.parameters) && Objects.equals(returnValue, header.returnValue);
    }

    @Override
    public final int hashCode() {
        return Objects.hash(id, invokeType, className, memberName, Arrays.hashCode(parameters), returnValue);
    }

    @Override
    public final String toString() {
        return "EventHeader(id=" + id + ", invokeType=" + invokeType + ", className=" + className + ", memberName=" + memberName + ", parameters=" + Arrays.toString(parameters) + ", returnValue=" + returnValue + ")";
    }
}
