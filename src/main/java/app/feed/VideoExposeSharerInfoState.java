/*
 * Immutable pair of a sharer's display name and avatar UrlModel, with equality, hashing and
 * toString built over both fields.
 */
package app.feed;

import com.ss.android.ugc.aweme.base.model.UrlModel;

import java.util.Objects;

public final class VideoExposeSharerInfoState {
    public final String name;
    public final UrlModel avatar;

    public VideoExposeSharerInfoState(String name, UrlModel avatar) {
        this.name = name;
        this.avatar = avatar;
    }

    @Override
    public final boolean equals(Object o) {
        return this == o || o instanceof VideoExposeSharerInfoState && FormatUtils.arrayEquals(((VideoExposeSharerInfoState) o).values(), values());
    }

    @Override
    public final int hashCode() {
        return Objects.hash(values());
    }

    @Override
    public final String toString() {
        return (FormatUtils.format2("VideoExposeSharerInfoState:%s,%s", values()));
    }

    private Object[] values() {
        // Any field added to the class must be added here too, or equals and hashCode will ignore
        // it.
        return new Object[]{name, avatar};
    }
}
