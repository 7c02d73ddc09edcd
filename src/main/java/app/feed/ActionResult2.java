package app.feed;

import java.util.Objects;

public final class ActionResult2 {
    public final boolean success;
    public final String message;

    /**
     * This form leaves message null, so a null message can occur for success and failure alike.
     */
    public ActionResult2(boolean success) {
        this(success,(String)null);
    }

    public ActionResult2(boolean success, String message) {
        this.success = success;
        this.message = message;
    }

    private Object[] fieldsAsArray() {
        return new Object[] {success,message};
    }

    @Override
    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof ActionResult2 && FormatUtils.arrayEquals(((ActionResult2)obj).fieldsAsArray(),fieldsAsArray()));
    }

    @Override
    public final int hashCode() {
        return Objects.hash(fieldsAsArray());
    }

    @Override
    public final String toString() {
        return FormatUtils.format2("ActionResult:%s,%s",fieldsAsArray());
    }
}
