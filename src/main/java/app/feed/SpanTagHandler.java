/*
 * Html tag handler that restores the styling of formatWithSpans arguments. On each closing
 * tux-span-N tag it takes the Nth Spannable and applies its character styles again to the text
 * just parsed, shifting their offsets to line up with the end of the output.
 */
package app.feed;

import android.text.Editable;
import android.text.Html;
import android.text.Spannable;
import android.text.style.CharacterStyle;

import org.xml.sax.XMLReader;

public final class SpanTagHandler implements Html.TagHandler {
	public final Spannable[] spans;

	public SpanTagHandler(Spannable[] spans) {
		this.spans = spans;
	}

	@Override
	public final void handleTag(final boolean opening, final String tag, final Editable output, final XMLReader xmlReader) {
		if(StringReplaceKt.startsWithCase(tag, "tux-span-", false) && !opening) {
			// The index comes from the tag name split on dashes, so tux-span-2 selects spans[2].
			int id = Integer.valueOf(ListUtils.parseIndex(StringSearchKt.split(tag, new String[] { "-" })));
			Spannable placeholderSpan = this.spans[id];
			CharacterStyle[] appliedSpans = (CharacterStyle[]) placeholderSpan.getSpans(0, placeholderSpan.length(), CharacterStyle.class);
			CharacterStyle[] characterStyleArr = appliedSpans;
			int length = characterStyleArr.length;
			for(int i = 0; i < length; i++) {
				CharacterStyle characterStyle = characterStyleArr[i];
				int elementStart = placeholderSpan.getSpanStart(characterStyle);
				int elementEnd = placeholderSpan.getSpanEnd(characterStyle);
				// A style already attached to output is skipped. The argument's text is taken as
				// the last length() characters of output: an output of 20 and an argument of 5
				// give offset 15, so a style on 1..3 lands on 16..18.
				if(output.getSpanStart(characterStyle) < 0) {
					int offset = output.length() - placeholderSpan.length();
					output.setSpan(characterStyle, elementStart + offset, elementEnd + offset, placeholderSpan.getSpanFlags(characterStyle));
				}
			}
		}
	}
}
