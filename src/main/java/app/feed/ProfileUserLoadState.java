/*
 * A mutable record of one user load: the raw JSON, the parsed User, the user's JSON and whether it
 * came from cache. equals, hashCode and toString all read the values() array.
 */
package app.feed;

import com.google.gson.JsonObject;
import com.ss.android.ugc.aweme.profile.model.User;

import java.util.Objects;

public final class ProfileUserLoadState {
    public boolean fromCache;
    public JsonObject rawJson;
    public User user;
    public JsonObject userJson;

    /** The loaded user's settings JSON, which ProfileRepository.updateSettings keeps in userJson. */
    public JsonObject getSettings() {
        return userJson;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ProfileUserLoadState)) {
            return false;
        }
        return StringFormatter.arrayEquals(((ProfileUserLoadState) obj).values(), values());
    }

    @Override
    public final int hashCode() {
        return Objects.hash(values());
    }

    private Object[] values() {
        return new Object[]{this.rawJson, this.user, this.userJson, Boolean.valueOf(this.fromCache)};
    }

    @Override
    public final String toString() {
        return StringFormatter.format("UserInfo:%s,%s,%s,%s", values());
    }

    public ProfileUserLoadState() {
        // Because 15 & 8 is 8, the no-arg form always starts with fromCache false.
        this(false, 15);
    }

    public ProfileUserLoadState(boolean z, int i) {
        // bit 8 of the mask selects the default value for fromCache
        boolean fromCacheValue = (i & 8) != 0 ? false : z;
        // The JSON and user fields always start null, whatever the mask.
        this.rawJson = null;
        this.user = null;
        this.userJson = null;
        this.fromCache = fromCacheValue;
    }
}
