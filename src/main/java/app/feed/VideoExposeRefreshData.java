/*
 * Immutable record of an Aweme, its User and the InvitationShareLinkParams source. It is compared,
 * hashed and printed through one values() array, so all three fields count.
 */
package app.feed;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.profile.model.User;

import java.util.Objects;

public final class VideoExposeRefreshData {
    public final Aweme aweme;
    public final User user;
    public final InvitationShareLinkParams exposeSource;

    @Override
    public final boolean equals(Object o) {
        // Equality is delegated to FormatUtils.arrayEquals over the two three-field arrays, after
        // an identity shortcut and a type check.
        return this == o || o instanceof VideoExposeRefreshData && FormatUtils.arrayEquals(((VideoExposeRefreshData) o).values(), values());
    }

    @Override
    public final int hashCode() {
        return Objects.hash(values());
    }

    @Override
    public final String toString() {
        return (FormatUtils.format2("VideoExposeRefreshData:%s,%s,%s", values()));
    }

    private Object[] values() {
        // The field order here fixes the order of the three placeholders in toString.
        return new Object[]{aweme, user, exposeSource};
    }

    public VideoExposeRefreshData(Aweme aweme, User user, InvitationShareLinkParams exposeSource) {
        this.aweme = aweme;
        this.user = user;
        this.exposeSource = exposeSource;
    }
}
