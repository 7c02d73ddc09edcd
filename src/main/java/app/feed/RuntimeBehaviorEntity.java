/*
 * Value object for one stored behavior row: type, time in milliseconds and message.
 * RuntimeBehaviorDao.queryEntities builds these, and equals, hashCode and toString cover the three
 * fields in that order.
 */
package app.feed;

import java.util.Objects;

public final class RuntimeBehaviorEntity {
    public String message;
    public String type;
    public long validTime;

    /**
     * Parameter order is type, time, message, which differs from the field declarations.
     */
    public RuntimeBehaviorEntity(String type, long validTime, String message) {
        this.type = type;
        this.validTime = validTime;
        this.message = message;
    }

    private Object[] toValues() {
        // validTime is boxed to a Long here so that it can sit in the Object array used by equals,
        // hashCode and toString.
        return new Object[] {this.type, this.validTime, this.message};
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RuntimeBehaviorEntity)) {
            return false;
        }
        return StringFormatter.arrayEquals(((RuntimeBehaviorEntity) obj).toValues(), toValues());
    }

    @Override
    public final int hashCode() {
        return Objects.hash(toValues());
    }

    @Override
    public final String toString() {
        return StringFormatter.format2("AbsBehaviorStrategy$RuntimeBehaviorEntity:%s,%s,%s", toValues());
    }
}
