/*
 * Immutable pairing of comment input text with its text extras, compared, hashed and printed
 * through one value array.
 */
package app.feed;

import com.ss.android.ugc.aweme.model.TextExtraStruct;

import java.util.List;
import java.util.Objects;

public final class CommentInputTextInfo {
	public final String text;
	public final List<TextExtraStruct> textExtras;

	public CommentInputTextInfo(String text, List<? extends TextExtraStruct> extras) {
		this.text = text;
		// The unchecked cast stores the caller's list itself, so later changes to that list show
		// in this object and in its hash code.
		this.textExtras = (List<TextExtraStruct>) extras;
	}

	private Object[] getValues() {
		return new Object[]{text, textExtras};
	}

	public final boolean equals(Object obj) {
		if (this == obj) return true;
		if (!(obj instanceof CommentInputTextInfo)) return false;
		return FormatUtils.arrayEquals(((CommentInputTextInfo) obj).getValues(), getValues());
	}

	public final int hashCode() {
		return Objects.hash(getValues());
	}

	public final String toString() {
		return FormatUtils.format2("CommentInputTextInfo:%s,%s", getValues());
	}
}
