/*
 * Gson model for one user entry in a discover search response; MentionSearchRepository turns each
 * entry's user into a mention item.
 */
package app.feed;

import com.google.gson.annotations.SerializedName;
import com.ss.android.ugc.aweme.profile.model.User;

import java.util.Objects;

public final class UserFromDiscover {
    /**
     * Gson fills this field from the JSON key user_info.
     */
    @SerializedName("user_info")
    public User user;

    private Object[] values() {
        return new Object[]{this.user};
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return !(obj instanceof UserFromDiscover) ? false : FormatUtils.arrayEquals(((UserFromDiscover) obj).values(), values());
    }

    @Override
    public final int hashCode() {
        // Objects.hash takes the array as its varargs, so the hash depends only on user.
        return Objects.hash(values());
    }

    @Override
    public final String toString() {
        return FormatUtils.format("UserFromDiscover:%s", values());
    }
}
