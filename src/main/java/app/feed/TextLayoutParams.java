/*
 * Value object holding the settings for building a text layout, usable as a comparable key.
 * toValues flattens the fields and fixed constants into a 26-slot array. equals, hashCode and
 * toString all work from that array.
 */
package app.feed;

import android.text.Layout;
import android.text.TextDirectionHeuristic;

import java.util.Objects;

public final class TextLayoutParams {
	/**
	 * Defaults: no text, unlimited lines and width, and no padding or indent.
	 */
	public CharSequence text = null;
	public int maxLines = Integer.MAX_VALUE;
	public int ellipsizeStart = 0;
	public int paddingStart = 0;
	public int maxWidth = Integer.MAX_VALUE;
	public int lineIndent = 0;
	public Layout.Alignment alignment;
	public float lineSpacingMultiplier;
	public boolean includePad;
	public TextDirectionHeuristic breakHeuristic;
	public int width;
	public int ellipsisWidth;
	public float lineSpacingExtra;
	public int breakStrategy;
	public int hyphenationFrequency;

	/**
	 * Sets spacing multiplier 1, extra spacing 0, font padding on, break strategy -1 and
	 * hyphenation frequency 0.
	 */
	public TextLayoutParams(Layout.Alignment alignment, TextDirectionHeuristic breakHeuristic, int width, int ellipsisWidth) {
		this.alignment = alignment;
		this.lineSpacingMultiplier = 1.0F;
		this.includePad = true;
		this.breakHeuristic = breakHeuristic;
		this.width = width;
		this.ellipsisWidth = ellipsisWidth;
		this.lineSpacingExtra = 0.0F;
		this.breakStrategy = -1;
		this.hyphenationFrequency = 0;
	}

	/** The widest the layout may be, which its ellipsizing also keeps to: maxWidth. */
	public int getEllipsizedWidth() {
		return maxWidth;
	}

	// Values compared by equals and hashCode and printed by toString
	private final Object[] toValues() {
		// Slot order is fixed, and toString prints the slots in this order, so adding a field
		// means growing the array, the format string's %s count and this list together.
		Object[] values = new Object[26];
		Integer zero = 0;
		Float zeroFloat = 0.0F;
		values[0] = text;
		values[1] = maxLines;
		values[2] = ellipsizeStart;
		values[3] = paddingStart;
		values[4] = maxWidth;
		values[5] = lineIndent;
		values[6] = alignment;
		values[7] = lineSpacingMultiplier;
		// Slots 8, 10, 11, 13 to 16 and 19 to 22 hold constants, so they never make two instances
		// differ.
		values[8] = zeroFloat;
		values[9] = includePad;
		values[10] = null;
		values[11] = zero;
		values[12] = breakHeuristic;
		values[13] = zero;
		values[14] = zero;
		values[15] = zero;
		values[16] = false;
		values[17] = width;
		values[18] = ellipsisWidth;
		values[19] = zeroFloat;
		values[20] = zeroFloat;
		values[21] = zeroFloat;
		values[22] = zero;
		values[23] = lineSpacingExtra;
		values[24] = breakStrategy;
		values[25] = hyphenationFrequency;
		return values;
	}

	@Override
	public final boolean equals(final Object other) {
		if(this == other) {
			return true;
		} else if(!(other instanceof TextLayoutParams)) {
			return false;
		} else {
			var otherKey = (TextLayoutParams)other;
			return FormatUtils.contentDeepEquals(otherKey.toValues(), toValues());
		}
	}

	@Override
	public final int hashCode() {
		// Objects.hash over the array hashes the slot contents, so equal contents give equal
		// hashes.
		return Objects.hash(toValues());
	}

	@Override
	public final String toString() {
		String result = FormatUtils.format("TuxTextLayoutBuilder$TextLayoutParams:%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s", toValues());
		return result;
	}
}
