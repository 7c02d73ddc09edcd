/*
 * Holds one loaded set of contact data: the read items as a list, the same kind of items keyed by
 * string, and the contact users. Equality, hashing and text form all go through values, so they
 * cover the same three fields in the same order.
 */
package app.feed;

import com.ss.android.ugc.aweme.friends.contact.ContactUser;

import java.io.Serializable;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public final class ContactModel implements Serializable {
    public final List<ContactUser> contactUsers;
    public final Map<String, ContactReadItem> itemsByKey;
    public final List<ContactReadItem> readItems;

    public ContactModel() {
        // The no-argument form starts with both lists and the map empty, using the EmptyList and
        // EmptyMap singletons.
        this(EmptyList.INSTANCE, EmptyList.INSTANCE, EmptyMap.INSTANCE);
    }

    public ContactModel(List<ContactReadItem> contactReadItems, List<ContactUser> contactUsers, Map<String, ContactReadItem> itemsByKey) {
        this.readItems = contactReadItems;
        this.contactUsers = contactUsers;
        this.itemsByKey = itemsByKey;
    }

    private Object[] values() {
        return new Object[]{this.readItems, this.contactUsers, this.itemsByKey};
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof ContactModel) {
            return FormatUtils.arrayEquals(((ContactModel) obj).values(), values());
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Objects.hash spreads the array as varargs, so the result hashes the three fields rather
        // than the array object.
        return Objects.hash(values());
    }

    @Override
    public final String toString() {
        return FormatUtils.format2("ContactModel:%s,%s,%s", values());
    }
}
