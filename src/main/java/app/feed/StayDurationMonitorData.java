/*
 * Value object pairing a page name with a CreativeInfo. Equality, hashing and toString are built
 * from both values through one values array.
 */
package app.feed;

import com.ss.android.ugc.aweme.creativetool.common.model.CreativeInfo;

import java.util.Objects;

/**
 * 数据类：封装停留时长监控所需的数据
 */
public final class StayDurationMonitorData {

    public final String pageName;
    public final CreativeInfo creativeInfo;

    public StayDurationMonitorData(String pageName, CreativeInfo creativeInfo) {
        this.pageName = pageName;
        this.creativeInfo = creativeInfo;
    }

    /**
     * Any new field must be added here too, since equals, hashCode and toString read only this
     * array.
     */
    private Object[] values() {
        return new Object[]{this.pageName, this.creativeInfo};
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof StayDurationMonitorData)) {
            return false;
        }
        return FormatUtils.arrayEquals(((StayDurationMonitorData) other).values(), this.values());
    }

    @Override
    public final int hashCode() {
        return Objects.hash(this.values());
    }

    @Override
    public final String toString() {
        // The output carries the label CreationFragment$StayDurationMonitorData, followed by
        // pageName and creativeInfo.
        return FormatUtils.format("CreationFragment$StayDurationMonitorData:%s,%s", this.values());
    }
}
