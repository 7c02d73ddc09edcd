/*
 * Immutable video segment built from a path and a duration, holding a CreativeSegmentClip and an
 * empty title and tag.
 */
package app.feed;

import java.util.Objects;

public final class CreativeVideoSegment {
    public final String path;
    public final long duration;
    public final CreativeSegmentClip clip;
    public final String title;
    public final String tag;

    public CreativeVideoSegment(String path, long j9) {
        // Mask 28 sets bits 4 and 8, plus 16, so speed and volume become 1.0. Bit 2 is clear, so
        // the clip's startTime takes the duration; for example, 5000 gives startTime 5000.
        CreativeSegmentClip clip = new CreativeSegmentClip(j9, 0.0f, 0.0f, 28);
        this.path = path;
        this.duration = j9;
        this.clip = clip;
        this.title = "";
        this.tag = "";
    }

    private Object[] fieldValues() {
        return new Object[]{this.path, Long.valueOf(this.duration), this.clip, this.title, this.tag};
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CreativeVideoSegment)) {
            return false;
        }
        return FormatUtils.arrayEquals(((CreativeVideoSegment) obj).fieldValues(), fieldValues());
    }

    @Override
    public final int hashCode() {
        return Objects.hash(fieldValues());
    }

    @Override
    public final String toString() {
        return FormatUtils.format("CreativeVideoSegment:%s,%s,%s,%s,%s", fieldValues());
    }
}
