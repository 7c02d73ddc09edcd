/*
 * Immutable record of a creative draft, holding its id, version number, list of track ids and
 * path, which are compared, hashed and printed through one field array. The trackIds list is
 * stored exactly as passed, so later changes the caller makes to it show up in equals and
 * hashCode.
 */
package app.feed;

import java.util.List;
import java.util.Objects;

public final class CreativeDraftInfo {
    public final String draftId;
    public final int version;
    public final List<Integer> trackIds;
    public final String path;

    public CreativeDraftInfo(String str, int i9, List<Integer> list, String str2) {
        this.draftId = str;
        this.version = i9;
        this.trackIds = list;
        this.path = str2;
    }

    private Object[] fieldValues() {
        return new Object[]{this.draftId, this.version, this.trackIds, this.path};
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CreativeDraftInfo)) {
            return false;
        }
        return FormatUtils.arrayEquals(((CreativeDraftInfo) obj).fieldValues(), fieldValues());
    }

    @Override
    public final int hashCode() {
        return Objects.hash(fieldValues());
    }

    @Override
    public final String toString() {
        return FormatUtils.format("CreativeDraftInfo:%s,%s,%s,%s", fieldValues());
    }
}
