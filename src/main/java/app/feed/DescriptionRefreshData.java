/*
 * Value holder for a description refresh: the Aweme, its rendered text and a force flag, with
 * equals, hashCode and toString all driven by one array of those three fields.
 */
package app.feed;

import com.ss.android.ugc.aweme.feed.model.Aweme;

import java.util.Objects;

public final class DescriptionRefreshData {

    public final Aweme aweme;

    public final RenderResult text;

    public final boolean forceRefresh;

    public DescriptionRefreshData(Aweme aweme, RenderResult text, boolean forceRefresh) {
        this.aweme = aweme;
        this.text = text;
        this.forceRefresh = forceRefresh;
    }

    private Object[] values() {
        // Field order here is shared by equals, hashCode and toString; a field left out of this
        // array is ignored by all three.
        return new Object[]{aweme, text, forceRefresh};
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof DescriptionRefreshData)) {
            return false;
        } else {
            DescriptionRefreshData descriptionRefreshData = (DescriptionRefreshData) other;
            return StringFormatter.arrayEquals(descriptionRefreshData.values(), this.values());
        }
    }

    @Override
    public final int hashCode() {
        return Objects.hash(this.values());
    }

    @Override
    public final String toString() {
        return StringFormatter.format2("DescriptionRefreshData:%s,%s,%s", this.values());
    }
}
