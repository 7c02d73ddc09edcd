package app.feed;

import java.util.Objects;

public final class AvatarActionResult {
    public final boolean success;
    public final String message;

    /**
     * This form leaves message null, so a null message can occur for success and failure alike.
     */
    public AvatarActionResult(boolean success) {
        this(success,(String)null);
    }

    public AvatarActionResult(boolean success, String message) {
        this.success = success;
        this.message = message;
    }

    private Object[] fieldsAsArray() {
        return new Object[] {success,message};
    }

    @Override
    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof AvatarActionResult && FormatUtils.arrayEquals(((AvatarActionResult)obj).fieldsAsArray(),fieldsAsArray()));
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
