/*
 * Immutable snapshot of a comment's digg count and its digged, pending and enabled flags, with
 * equality, hashing and text form all built from those four values.
 */
package app.feed;

import java.util.Objects;

public final class CommentDiggInfo {
	public final int diggCount;
	public final boolean digged;
	public final boolean pending;
	public final boolean enabled;

	public CommentDiggInfo(int diggCount, boolean digged, boolean pending, boolean enabled) {
		this.diggCount = diggCount;
		this.digged = digged;
		this.pending = pending;
		this.enabled = enabled;
	}

	private Object[] getValues() {
		// Objects.hash receives this array as its varargs, so the hash covers each of the four
		// elements rather than the array's identity.
		return new Object[]{diggCount, digged, pending, enabled};
	}

	public final boolean equals(Object other) {
		if (this == other) return true;
		if (!(other instanceof CommentDiggInfo)) return false;
		return FormatUtils.arrayEquals(((CommentDiggInfo) other).getValues(), getValues());
	}

	public final int hashCode() {
		return Objects.hash(getValues());
	}

	public final String toString() {
		return FormatUtils.format2("CommentDiggInfo:%s,%s,%s,%s", getValues());
	}
}
