/*
 * Holds an avatar's url, label, image model and default flag as immutable values. equals, hashCode
 * and toString all read the same values() array, so equal objects also print alike and hash alike.
 */
package app.feed;

import com.ss.android.ugc.aweme.base.model.UrlModel;

import java.util.Objects;

public final class AvatarInfo {
    public final String url;
    public final String label;
    public final UrlModel avatarModel;
    public final boolean isDefault;

    public AvatarInfo(String str, String str2, UrlModel urlModel, boolean z) {
        this.url = str;
        this.label = str2;
        this.avatarModel = urlModel;
        this.isDefault = z;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AvatarInfo)) {
            return false;
        }
        // Compares all four fields in order, including isDefault as a Boolean.
        return StringFormatter.arrayEquals(((AvatarInfo) obj).values(), values());
    }

    @Override
    public final int hashCode() {
        // Hashes the array's elements, so two equal instances give the same hash.
        return Objects.hash(values());
    }

    private Object[] values() {
        return new Object[]{this.url, this.label, this.avatarModel, Boolean.valueOf(this.isDefault)};
    }

    @Override
    public final String toString() {
        return StringFormatter.format("AvatarInfo:%s,%s,%s,%s", values());
    }
}
