/*
 * Gson-mapped payload of a user-name commit reply. equals, hashCode and toString all read the
 * fields through fieldValues, so all three use errorCode, description and loginName in the same
 * order.
 */
package app.feed;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public final class CommitUserNameData {
    @SerializedName("description")
    public String description;
    @SerializedName("error_code")
    public Integer errorCode;
    @SerializedName("login_name")
    public String loginName;

    /**
     * The array order fixes the toString output order. A new field needs an entry here and an
     * extra %s in the toString format.
     */
    private Object[] fieldValues() {
        return new Object[]{this.errorCode, this.description, this.loginName};
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CommitUserNameData)) {
            return false;
        }
        return FormatUtils.arrayEquals(((CommitUserNameData) obj).fieldValues(), fieldValues());
    }

    public final int hashCode() {
        return Objects.hash(fieldValues());
    }

    public final String toString() {
        return FormatUtils.format2("CommitUserNameData:%s,%s,%s", fieldValues());
    }
}
