/*
 * Immutable value holding the feed item, entry point and logging id for one camera-promotion
 * showing; equality, hashing and text form all use the same three-field array, so they agree.
 */
package app.feed;

import com.ss.android.ugc.aweme.feed.model.Aweme;

import java.util.Objects;

public final class CameraPromotionData {
    public final Aweme aweme;
    public final String enterFrom;
    public final String requestId;

    public CameraPromotionData(Aweme aweme, String enterFrom, String logPb) {
        this.aweme = aweme;
        this.enterFrom = enterFrom;
        // The logPb argument is stored as requestId; buildMobData passes an impression-id JSON
        // here, or an empty string when the item or its request id is null.
        this.requestId = logPb;
    }

    private Object[] toFieldArray() {
        return new Object[]{this.aweme, this.enterFrom, this.requestId};
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (!(obj instanceof CameraPromotionData)) {
            return false;
        }

        return StringFormatter.arrayEquals(((CameraPromotionData) obj).toFieldArray(), toFieldArray());
    }

    @Override
    public final int hashCode() {
        return Objects.hash(toFieldArray());
    }

    @Override
    public final String toString() {
        return StringFormatter.format2("CameraPromotionMobData:%s,%s,%s", toFieldArray());
    }
}
