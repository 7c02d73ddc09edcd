/*
 * Mutable clip settings for a video segment: a start time, a playback speed and a volume, compared
 * and printed through one field array.
 */
package app.feed;

import java.util.Objects;

public final class CreativeSegmentClip {
    public long startTime;
    public float speed;
    public float volume;

    public CreativeSegmentClip() {
        // Mask 31 sets bits 2, 4 and 8, plus bits 1 and 16, which are not checked, giving
        // startTime 0, speed 1.0 and volume 1.0.
        this(0L, 0.0f, 0.0f, 31);
    }

    // Set bits of the mask replace the matching argument with its default
    public CreativeSegmentClip(long j9, float f9, float f10, int i9) {
        j9 = (i9 & 2) != 0 ? 0L : j9;
        f9 = (i9 & 4) != 0 ? 1.0f : f9;
        f10 = (i9 & 8) != 0 ? 1.0f : f10;
        this.startTime = j9;
        this.speed = f9;
        this.volume = f10;
    }

    private Object[] fieldValues() {
        // The leading 0L and trailing 0 are constants, so only startTime, speed and volume can
        // differ between instances.
        return new Object[]{0L, Long.valueOf(this.startTime), Float.valueOf(this.speed), Float.valueOf(this.volume), 0};
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CreativeSegmentClip)) {
            return false;
        }
        return FormatUtils.arrayEquals(((CreativeSegmentClip) obj).fieldValues(), fieldValues());
    }

    @Override
    public final int hashCode() {
        return Objects.hash(fieldValues());
    }

    @Override
    public final String toString() {
        return FormatUtils.format("CreativeSegmentClip:%s,%s,%s,%s,%s", fieldValues());
    }
}
