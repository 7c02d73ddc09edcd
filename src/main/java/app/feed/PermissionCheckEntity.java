/*
 * Gson-mapped triple of an id type, an id string and a check type. equals, hashCode and toString
 * use these three fields.
 */
package app.feed;

import com.google.gson.annotations.SerializedName;

/**
 * Entity of the permission check API.
 */
public final class PermissionCheckEntity {
    @SerializedName("id_type")
    public int idType;
    @SerializedName("id")
    public String itemId;
    @SerializedName("check_type")
    public int checkType;

    public PermissionCheckEntity() {
        // Defaults are 0 for both ints and an empty id.
        this(0, "", 0);
    }

    public PermissionCheckEntity(int idType, String itemId, int checkType) {
        this.idType = idType;
        this.itemId = itemId;
        this.checkType = checkType;
    }

    private Object[] toValueArray() {
        // The ints are autoboxed to Integer, so equals compares their values.
        return new Object[]{this.idType, this.itemId, this.checkType};
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PermissionCheckEntity)) {
            return false;
        }
        PermissionCheckEntity other = (PermissionCheckEntity) obj;
        return FormatUtils.arrayEquals(other.toValueArray(), this.toValueArray());
    }

    @Override
    public final int hashCode() {
        return java.util.Objects.hash(this.toValueArray());
    }

    @Override
    public final String toString() {
        return FormatUtils.format2("PermissionCheckApi$PermissionCheckEntity:%s,%s,%s",
                this.toValueArray());
    }
}
