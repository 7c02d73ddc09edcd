/*
 * Holds the shared fields of an ad route as public mutable fields. Its equals, hashCode and
 * toString are all driven by the single values() array, so the three stay in step.
 */
package app.feed;

import com.ss.android.ugc.aweme.feed.model.AwemeRawAd;

import java.util.Objects;

public final class AdRouterCommonData {

    public AwemeRawAd awemeRawAd = null;
    public long groupId          = 0L;
    public long itemId           = 0L;
    public String eventType      = "";
    public long timestamp        = 0L;
    public String referer        = "";
    public int position          = 0;
    public String source         = null;
    public String extra          = null;

    /**
     * Get values
     */
    private Object[] values() {
        // The nine slots follow field order and match the nine %s placeholders in toString. Adding
        // a field means extending both, or equals, hashCode and the printed form will all ignore
        // it.
        return new Object[]{this.awemeRawAd,
                       this.groupId,
                       this.itemId,
                       this.eventType,
                       this.timestamp,
                       this.referer,
                       this.position,
                       this.source,
                       this.extra};
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof AdRouterCommonData)) {
            return false;
        }
        return StringFormatter.arrayEquals(((AdRouterCommonData) object).values(), this.values());
    }

    @Override
    public final int hashCode() {
        // Objects.hash is varargs, so the array is spread and the result equals Arrays.hashCode
        // over the nine slots. Changing a field after the object is placed in a HashMap or HashSet
        // changes this hash and strands the entry.
        return Objects.hash(this.values());
    }

    @Override
    public final String toString() {
        return StringFormatter.format2("AdRouterParams$CommonData:%s,%s,%s,%s,%s,%s,%s,%s,%s",
                                       this.values());
    }
}
