package app.feed;

import java.util.Objects;

/** Whose profile a page shows: the user's id and sec id. Two are equal when both ids are. */
public final class ProfileParams {
    public final String uid;
    public final String secUid;

    public ProfileParams(String uid, String secUid) {
        this.uid = uid;
        this.secUid = secUid;
    }

    public String getUserId() {
        return uid;
    }

    public String getSecUid() {
        return secUid;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ProfileParams)) {
            return false;
        }
        ProfileParams that = (ProfileParams) other;
        return Objects.equals(uid, that.uid) && Objects.equals(secUid, that.secUid);
    }

    @Override
    public int hashCode() {
        return Objects.hash(uid, secUid);
    }
}
