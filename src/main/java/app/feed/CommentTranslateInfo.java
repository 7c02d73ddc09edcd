/*
 * Immutable translation state for a comment, made of a translator, text and language, and
 * compared, hashed and printed as those three values.
 */
package app.feed;

import java.util.Objects;

public final class CommentTranslateInfo {
	public final TranslatorBase translator;
	public final String text;
	public final String language;

	public CommentTranslateInfo() {
		// Mask 7 sets bits 1, 2 and 4, giving the translator ReusableFlagOne.INSTANCE with text
		// and language both null.
		this(null, null, 7);
	}

	public CommentTranslateInfo(TranslatorBase translator, String text, int mask) {
		// Bit 1 replaces the translator with ReusableFlagOne.INSTANCE and bit 4 drops the string
		// argument; bit 2 is not read.
		this(((mask & 1) != 0 ? ReusableFlagOne.INSTANCE : translator), null, ((mask & 4) != 0 ? null : text));
	}

	public CommentTranslateInfo(TranslatorBase translator, String text, String language) {
		this.translator = translator;
		this.text = text;
		this.language = language;
	}

	public static CommentTranslateInfo of(TranslatorBase translator, String text, String language) {
		return new CommentTranslateInfo(translator, text, language);
	}

	private Object[] getValues() {
		return new Object[]{translator, text, language};
	}

	@Override
	public final boolean equals(Object other) {
		if (this == other) return true;
		if (!(other instanceof CommentTranslateInfo)) return false;
		return FormatUtils.arrayEquals(((CommentTranslateInfo) other).getValues(), getValues());
	}

	@Override
	public final int hashCode() {
		return Objects.hash(getValues());
	}

	@Override
	public final String toString() {
		return FormatUtils.format2("CommentTranslateInfo:%s,%s,%s", getValues());
	}
}
