/*
 * Value describing a camera open attempt: a status plus an optional error code and camera id.
 * Equality, hashing and text are all built from one field array.
 */
package app.feed;

import java.util.Objects;

public final class CameraOpenResult {
    public final Integer errorCode;
    public final CameraOpenStatus status;
    public final Integer cameraId;

    /**
     * Leaves errorCode and cameraId null.
     */
    public CameraOpenResult(CameraOpenStatus cameraOpenStatus) {
        this(cameraOpenStatus, null, null);
    }

    /**
     * Fixed order is status, errorCode, cameraId; equals, hashCode and toString all read this
     * array, so a new field must be added here to take part in them.
     */
    private Object[] fieldValues() {
        return new Object[]{this.status, this.errorCode, this.cameraId};
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CameraOpenResult)) {
            return false;
        }
        return FormatUtils.arrayEquals(((CameraOpenResult) obj).fieldValues(), fieldValues());
    }

    @Override
    public final int hashCode() {
        return Objects.hash(fieldValues());
    }

    @Override
    public final String toString() {
        return FormatUtils.format2("CameraOpenResult:%s,%s,%s", fieldValues());
    }

    public CameraOpenResult(CameraOpenStatus cameraOpenStatus, Integer num, Integer num2) {
        this.status = cameraOpenStatus;
        this.errorCode = num;
        this.cameraId = num2;
    }
}
