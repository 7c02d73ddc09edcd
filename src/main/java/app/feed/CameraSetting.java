/*
 * Value holding a camera's width and height, its focus mode and an exposure range, compared,
 * hashed and printed field by field.
 */
package app.feed;

import java.util.Objects;

public final class CameraSetting {
    public CameraType focusMode;
    public final int height;
    /**
     * focusMode and both exposure bounds are mutable yet feed equals and hashCode, so changing
     * them changes the hash of an object already stored in a hashed collection.
     */
    public float maxExposure;
    public float minExposure;
    public final int width;

    public CameraSetting(int i, int i2, CameraType cameraType) {
        // Defaults the exposure range to -1.0 through 1.0.
        this(i, i2, cameraType, -1.0f, 1.0f);
    }

    /**
     * Order is width, height, focusMode, minExposure, maxExposure, which is also the order
     * toString prints.
     */
    private Object[] fieldValues() {
        return new Object[]{Integer.valueOf(this.width), Integer.valueOf(this.height), this.focusMode, Float.valueOf(this.minExposure), Float.valueOf(this.maxExposure)};
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CameraSetting)) {
            return false;
        }
        return FormatUtils.arrayEquals(((CameraSetting) obj).fieldValues(), fieldValues());
    }

    @Override
    public final int hashCode() {
        return Objects.hash(fieldValues());
    }

    @Override
    public final String toString() {
        return FormatUtils.format2("CameraSetting:%s,%s,%s,%s,%s", fieldValues());
    }

    public CameraSetting(int i, int i2, CameraType cameraType, float f, float f2) {
        this.width = i;
        this.height = i2;
        this.focusMode = cameraType;
        this.minExposure = f;
        this.maxExposure = f2;
    }
}
