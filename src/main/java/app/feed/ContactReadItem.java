/*
 * Immutable contact entry with name, phone, email, photo URI, lookup key, account id and an int
 * type. Equality, hashing and text form compare it field by field through values.
 */
package app.feed;

import java.io.Serializable;
import java.util.Objects;

public final class ContactReadItem implements Serializable {
    public final String name;
    public final String phone;
    public final String email;
    public final String photoUri;
    public final String lookupKey;
    public final String accountId;
    public final int type;

    /**
     * The trailing byte is accepted but not stored.
     */
    public ContactReadItem(String name, String phone, String email, String photoUri, String lookupKey, String accountId, int type, byte b) {
        this.name = name;
        this.phone = phone;
        this.email = email;
        this.photoUri = photoUri;
        this.lookupKey = lookupKey;
        this.accountId = accountId;
        this.type = type;
    }

    private Object[] values() {
        // The eighth slot is always null, matching the eight placeholders in toString. In equality
        // and hashing it acts as a constant.
        return new Object[]{this.name, this.phone, this.email, this.photoUri, this.lookupKey, this.accountId, Integer.valueOf(this.type), null};
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof ContactReadItem) {
            return FormatUtils.arrayEquals(((ContactReadItem) obj).values(), values());
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Objects.hash(values());
    }

    @Override
    public final String toString() {
        return FormatUtils.format2("ContactReadItem:%s,%s,%s,%s,%s,%s,%s,%s", values());
    }
}
