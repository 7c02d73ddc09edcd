/*
 * Value object for a loaded recommendation: user id, popup scene, extras and params, with
 * equality, hashing and text all built from those four fields in one fixed order.
 */
package app.feed;

import java.util.Map;
import java.util.Objects;

public final class RecommendData {
    public final String uid;

    public final PopupScene type;

    public final Map<String, Object> extras;

    public final Map<String, String> params;

    public RecommendData(String uid, PopupScene pageType, Map<String, Object> extras, Map<String, String> params) {
        this.uid = uid;
        this.type = pageType;
        this.extras = extras;
        this.params = params;
    }

    /**
     * Single source of field order for equals, hashCode and toString, so adding a field here
     * updates all three together.
     */
    private Object[] fields() {
        return new Object[]{this.uid, this.type, this.extras, this.params};
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RecommendData)) {
            return false;
        }
        RecommendData that = (RecommendData) obj;
        // Compares element by element through StringFormatter.arrayEquals; params may be null,
        // since RecommendDataCache builds entries with null params.
        return StringFormatter.arrayEquals(that.fields(), fields());
    }

    public final int hashCode() {
        // Objects.hash over the same array, so equal objects hash alike.
        return Objects.hash(fields());
    }

    public final String toString() {
        return StringFormatter.format("RecommendData:%s,%s,%s,%s", fields());
    }
}
