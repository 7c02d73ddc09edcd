/*
 * Formats a string with styled Spannable arguments. Each argument's text is HTML-escaped and
 * wrapped in a numbered tux-span tag, then substituted through String.format. The result is parsed
 * with Html.fromHtml, where SpanTagHandler copies each argument's spans back onto the parsed text.
 */
package app.feed;

import android.os.Build;
import android.text.Html;
import android.text.Spannable;
import android.text.Spanned;

import java.util.Arrays;

public final class SpanFormatter {
	public static Spanned formatWithSpans(final String format, final Spannable... spans) {
		String[] spanTags = new String[spans.length];
		for(int i = 0; i < spanTags.length; i++) {
			spanTags[i] = "";
		}
		int index = 0;
		int count = spans.length;

		for(int i = 0; i < count; ++i) {
			String spanText = Html.escapeHtml(spans[i]);
			spanTags[index] = "<tux-span-" + index + ">" + spanText + "</tux-span-" + index + ">";
			index++;
		}

		Object[] tagArgs = Arrays.copyOf(spanTags, spanTags.length);
		var html = "\u200B" + String.format(format, Arrays.copyOf(tagArgs, tagArgs.length));
		var handler = new SpanTagHandler(spans);
		return Build.VERSION.SDK_INT >= 24 ? Html.fromHtml(html, 0, null, handler) : Html.fromHtml(html, null, handler);
	}
}
