/*
 * A row for inviting one read contact, holding an id string, the contact, whether it shows as
 * selected, its index and a remark. Equality, hashing and toString all use the same five-field
 * array.
 */
package app.feed;

import java.util.Objects;

public final class ContactInviteItem implements ItemComparable {
    public final String inviteId;
    public final ContactReadItem contact;
    /**
     * This is the only mutable field. Changing it changes equals and hashCode, so an item must not
     * be changed while it sits in a hash-based collection.
     */
    public boolean selected;
    public final int position;
    public final String remark;

    public ContactInviteItem(
            String str, ContactReadItem item, boolean z, int i, String remark) {
        this.inviteId = str;
        this.contact = item;
        this.selected = z;
        this.position = i;
        this.remark = remark;
    }

    private Object[] getFields() {
        return new Object[]{this.inviteId, this.contact, this.selected, this.position, this.remark};
    }

    // ItemComparable 接口实现
    @Override
    public boolean isSameItem(ItemComparable other) {
        // equals 比较所有字段
        return this.equals(other);
    }

    @Override
    public boolean isContentSame(ItemComparable other) {
        // 比较引用
        return this == other;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof ContactInviteItem)) return false;
        // Both arrays list the fields in the same order. Two items match only when id, contact,
        // selected flag, position and remark all compare equal.
        return FormatUtils.arrayEquals(
                ((ContactInviteItem) obj).getFields(),
                this.getFields()
        );
    }

    @Override
    public int hashCode() {
        // Objects.hash over the same field array keeps hashCode consistent with equals.
        return Objects.hash(getFields());
    }

    @Override
    public String toString() {
        return FormatUtils.format(
                "ContactInviteItem:%s,%s,%s,%s,%s",
                getFields()
        );
    }
}
