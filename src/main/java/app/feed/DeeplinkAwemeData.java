/*
 * Value object for an item opened from a deeplink: its id, the deeplink type, and whether a short
 * link was used. It follows DMFeedData's pattern, with equals, hashCode and toString all built
 * from one value array.
 */
package app.feed;

import java.util.Objects;

public final class DeeplinkAwemeData {
    public final String awemeId;
    public final String deeplinkType;
    public boolean isShortLink;

    public DeeplinkAwemeData(String awemeId, String deeplinkType, boolean isShortLink) {
        this.awemeId = awemeId;
        this.deeplinkType = deeplinkType;
        this.isShortLink = isShortLink;
    }

    /**
     * isShortLink is the only non-final field, yet it takes part in equality and hashing like the
     * others.
     */
    private Object[] getValues() {
        return new Object[]{awemeId, deeplinkType, isShortLink};
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DeeplinkAwemeData)) {
            return false;
        }
        return FormatUtils.arrayEquals(((DeeplinkAwemeData) obj).getValues(), getValues());
    }

    @Override
    public final int hashCode() {
        return Objects.hash(getValues());
    }

    @Override
    public final String toString() {
        return FormatUtils.format2("DeeplinkAwemeData:%s,%s,%s", getValues());
    }
}
