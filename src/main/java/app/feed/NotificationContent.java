/*
 * Mutable holder for one floating notification. equals, hashCode and toString all read the same
 * eight-element array from values(), so a new field has to be added to that array and to the
 * format string together.
 */
package app.feed;

import java.util.List;
import java.util.Objects;

public final class NotificationContent {
    public final String extra;
    public final List<String> items;
    public boolean silent;
    public final String tag;
    public CharSequence text;
    public String title;
    public final int type;
    public int badge;

    public NotificationContent() {
        // Mask 255 sets all eight bits, so every field takes its default: 0, 0, null, null, null,
        // null, false, and an empty extra string.
        this(0, 0, null, null, null, null, false, null, 255);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NotificationContent)) {
            return false;
        }
        return StringFormatter.arrayEquals(((NotificationContent) obj).values(), values());
    }

    @Override
    public final int hashCode() {
        // Objects.hash receives the array as its varargs array, so it hashes the eight elements.
        // Because badge, title, text and silent are mutable and part of that hash, changing them
        // while the object is in a hash-based collection leaves it stored under its old hash.
        return Objects.hash(values());
    }

    @Override
    public final String toString() {
        // The eight %s placeholders take the eight values in array order.
        return StringFormatter.format2("NotificationContent:%s,%s,%s,%s,%s,%s,%s,%s", values());
    }

    private Object[] values() {
        return new Object[]{Integer.valueOf(this.type), Integer.valueOf(this.badge), this.items, this.title, this.text, this.tag, Boolean.valueOf(this.silent), this.extra};
    }

    public NotificationContent(int i, int i2, List<String> list, String str, CharSequence charSequence, String str2, boolean z, String str3) {
        this.type = i;
        this.badge = i2;
        this.items = list;
        this.title = str;
        this.text = charSequence;
        this.tag = str2;
        this.silent = z;
        this.extra = str3;
    }

    // Bits of the last argument mark the arguments to replace with their defaults
    public NotificationContent(int i, int i2, List list, String str, CharSequence charSequence, String str2, boolean z, String str3, int i3) {
        // Example: mask 192 (64 | 128) keeps the first six arguments, sets silent to false and
        // sets extra to the empty string. Note that extra defaults to empty text, not null.
        this((i3 & 1) != 0 ? 0 : i, (i3 & 2) != 0 ? 0 : i2, (i3 & 4) != 0 ? null : list, (i3 & 8) != 0 ? null : str, (i3 & 16) != 0 ? null : charSequence, (i3 & 32) != 0 ? null : str2, (i3 & 64) != 0 ? false : z, (i3 & 128) != 0 ? "" : str3);
    }
}
