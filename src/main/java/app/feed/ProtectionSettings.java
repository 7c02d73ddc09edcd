/*
 * Serializable, Gson-mapped snapshot of two restrict-mode flags and the user identity. Equals,
 * hashCode and toString share one three-element component array.
 */
package app.feed;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Objects;

/**
 * Cached snapshot of the user's protection settings.
 */
public final class ProtectionSettings implements Serializable {
    /**
     * The two flags are not final and feed hashCode, so changing either one changes the hash of an
     * existing instance.
     */
    @SerializedName("isRestrictModeSelf") public boolean restrictModeSelf;
    @SerializedName("isRestrictModeFm") public boolean restrictModeFm;
    /**
     * ProtectionStorage resolves this value to a LinkRole through LinkRoleResolver.
     */
    @SerializedName("user_identity") public final int userIdentity;

    public ProtectionSettings(boolean restrictModeSelf, boolean restrictModeFm, int userIdentity) {
        this.restrictModeSelf = restrictModeSelf;
        this.restrictModeFm = restrictModeFm;
        this.userIdentity = userIdentity;
    }

    private Object[] components() {
        return new Object[]{restrictModeSelf, restrictModeFm, userIdentity};
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ProtectionSettings)) {
            return false;
        }
        return FormatUtils.contentEquals(((ProtectionSettings) o).components(), components());
    }

    @Override
    public final int hashCode() {
        return Objects.hash(components());
    }

    @Override
    public final String toString() {
        return FormatUtils.format("ProtectionSettings:%s,%s,%s", components());
    }
}
