/*
 * A fieldless list item. Its equals comes from Object, so both the same-item check and the
 * same-content check come down to reference identity.
 */
package app.feed;

public final class ContactItemCallbackNone implements ItemComparable {

    public ContactItemCallbackNone() {
        super();
    }

    @Override
    public boolean isSameItem(ItemComparable other) {
        return this.equals(other);
    }

    @Override
    public boolean isContentSame(ItemComparable other) {
        return this == other;
    }
}
