/*
 * Immutable wrapper around one CommentStatusBase, with a shared DEFAULT and equality, hashing and
 * text form derived from the wrapped status.
 */
package app.feed;

import java.util.Objects;

public final class CommentPageStatus {
	public static final CommentPageStatus DEFAULT;
	static {
		ReusableKeyFive keyFive = ReusableKeyFive.INSTANCE;
		// DEFAULT wraps ReusableKeyFive.INSTANCE, so every use of DEFAULT shares that one status
		// object.
		DEFAULT = new CommentPageStatus(keyFive);
	}

	public final CommentStatusBase status;

	public CommentPageStatus(CommentStatusBase status) {
		this.status = status;
	}

	private Object[] getValues() {
		return new Object[]{status};
	}

	@Override
	public final boolean equals(Object other) {
		if (this == other) return true;
		if (!(other instanceof CommentPageStatus)) return false;
		return FormatUtils.arrayEquals(((CommentPageStatus) other).getValues(), getValues());
	}

	@Override
	public final int hashCode() {
		return Objects.hash(getValues());
	}

	@Override
	public final String toString() {
		return FormatUtils.format2("CommentPageStatus:%s", getValues());
	}
}
