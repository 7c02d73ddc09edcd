/*
 * Immutable edit input made of AVBaseMobParams, optional video segments, an optional
 * ReplaceMusicContext and optional images, with equality, hashing and printing over all four.
 */
package app.feed;

import com.ss.android.ugc.aweme.creativetool.model.AVBaseMobParams;
import com.ss.android.ugc.aweme.creativetool.model.edit.ReplaceMusicContext;

import java.util.List;
import java.util.Objects;

public final class EditConfig {
    public final AVBaseMobParams mobParams;
    public final List<CreativeVideoSegment> segments;
    public final ReplaceMusicContext replaceMusicContext;
    public final List<CreativeImageData> images;

    /**
     * Bits 2, 4 and 8 of the mask set segments, replaceMusicContext and images to null, and
     * mobParams is always kept. For example, mask 14 leaves only mobParams set, while mask 2 keeps
     * the context and images.
     */
    public EditConfig(AVBaseMobParams aVBaseMobParams, List list, ReplaceMusicContext replaceMusicContext2, List list2, int i9) {
        list = (i9 & 2) != 0 ? null : list;
        replaceMusicContext2 = (i9 & 4) != 0 ? null : replaceMusicContext2;
        list2 = (i9 & 8) != 0 ? null : list2;
        this.mobParams = aVBaseMobParams;
        this.segments = list;
        this.replaceMusicContext = replaceMusicContext2;
        this.images = list2;
    }

    private Object[] fieldValues() {
        return new Object[]{this.mobParams, this.segments, this.replaceMusicContext, this.images};
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EditConfig)) {
            return false;
        }
        return FormatUtils.arrayEquals(((EditConfig) obj).fieldValues(), fieldValues());
    }

    @Override
    public final int hashCode() {
        return Objects.hash(fieldValues());
    }

    @Override
    public final String toString() {
        return FormatUtils.format("EditConfig:%s,%s,%s,%s", fieldValues());
    }
}
