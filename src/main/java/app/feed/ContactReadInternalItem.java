/*
 * Mutable contact record holding a display name, a list of phone numbers and an optional photo
 * URI. Equality, hashing and text form go through values in that order.
 */
package app.feed;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class ContactReadInternalItem {
    public String displayName;
    public final List<String> phoneNumbers;
    public String photoUri;

    public ContactReadInternalItem() {
        // A fresh item has an empty name, an empty growable number list and no photo; callers fill
        // it in place.
        ArrayList<String> phoneNumbers = new ArrayList<>();
        this.displayName = "";
        this.phoneNumbers = phoneNumbers;
        this.photoUri = null;
    }

    private Object[] values() {
        return new Object[]{this.displayName, this.phoneNumbers, this.photoUri};
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof ContactReadInternalItem) {
            return FormatUtils.arrayEquals(((ContactReadInternalItem) obj).values(), values());
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The hash follows the mutable fields, so an item should not change while it is a key in a
        // hash-based collection.
        return Objects.hash(values());
    }

    @Override
    public final String toString() {
        return FormatUtils.format2("ContactReadInternalItem:%s,%s,%s", values());
    }
}
