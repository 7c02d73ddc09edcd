/*
 * Gson-mapped family pairing data: user identity, guardian restrictions, child and link counts,
 * and duration as parent. Equals, hashCode and toString are value-style over all five fields.
 */
package app.feed;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public final class FamilyPairingBean {
    @SerializedName("user_identity") public final Integer userIdentity;
    @SerializedName("restriction") public final GuardianRestrictionBean restriction;
    @SerializedName("children_count") public final Integer childrenCount;
    @SerializedName("link_count") public final Integer linkCount;
    @SerializedName("duration_as_parent") public final Long durationAsParent;

    public FamilyPairingBean() {
        // Identity defaults to 1 rather than 0, and restriction to a fresh
        // GuardianRestrictionBean.
        Integer identity = 1;
        GuardianRestrictionBean guardianRestriction = new GuardianRestrictionBean();
        Integer zero = 0;
        Long duration = 0L;
        this.userIdentity = identity;
        this.restriction = guardianRestriction;
        this.childrenCount = zero;
        // linkCount copies childrenCount, so both start at the same zero; durationAsParent gets a
        // separate Long zero.
        this.linkCount = childrenCount;
        this.durationAsParent = duration;
    }

    private Object[] components() {
        return new Object[]{userIdentity, restriction, childrenCount, linkCount, durationAsParent};
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof FamilyPairingBean)) {
            return false;
        }
        return FormatUtils.contentEquals(((FamilyPairingBean) o).components(), components());
    }

    @Override
    public final int hashCode() {
        return Objects.hash(components());
    }

    @Override
    public final String toString() {
        return FormatUtils.format("FamilyPairingBean:%s,%s,%s,%s,%s", components());
    }
}
