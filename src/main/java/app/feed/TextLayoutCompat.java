/*
 * Reflection and layout helpers for TextView. createStaticLayout copies a view's paint and text
 * settings into a StaticLayout built at a given width and size. invokeGetter calls a no-argument
 * TextView method by name, with a fallback value. findMethod resolves that method and caches both
 * hits and misses in ReflectionCache.
 */
package app.feed;

import android.os.Build;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextDirectionHeuristic;
import android.text.TextDirectionHeuristics;
import android.text.TextPaint;
import android.widget.TextView;

import java.lang.reflect.Method;

public final class TextLayoutCompat {
	public static StaticLayout createStaticLayout(final TextView textView, final CharSequence text, final TextPaint paint, int width, Float textSize) {
		// The given paint is reset and overwritten below, so passing the view's own paint would
		// wipe the view's paint; that case is rejected.
		if(paint.equals(textView.getPaint())) {
			throw new IllegalArgumentException("");
		} else {
			paint.reset();
			paint.set(textView.getPaint());
			if(textSize != null) {
				paint.setTextSize(textSize);
			}

			// Alignment and text direction come from TextView getters called by reflection, with
			// ALIGN_NORMAL and FIRSTSTRONG_LTR as fallbacks.
			var alignment = invokeGetter(textView, "getLayoutAlignment", Layout.Alignment.ALIGN_NORMAL);
			StaticLayout staticLayout;
			if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
				int maxLines = textView.getMaxLines();
				TextDirectionHeuristic direction = invokeGetter(textView, "getTextDirectionHeuristic", TextDirectionHeuristics.FIRSTSTRONG_LTR);
				// StaticLayout.Builder exists from API 23; it carries break strategy, hyphenation
				// and the line limit, and -1 for no limit becomes Integer.MAX_VALUE.
				staticLayout = StaticLayout.Builder.obtain(text, 0, text.length(), paint, width)
					.setAlignment(alignment)
					.setLineSpacing(textView.getLineSpacingExtra(), textView.getLineSpacingMultiplier())
					.setIncludePad(textView.getIncludeFontPadding())
					.setBreakStrategy(textView.getBreakStrategy())
					.setHyphenationFrequency(textView.getHyphenationFrequency())
					.setMaxLines(maxLines == -1 ? Integer.MAX_VALUE : maxLines)
					.setTextDirection(direction)
					.build();
			} else {
				float spacingMult = textView.getLineSpacingMultiplier();
				float spacingExtra = textView.getLineSpacingExtra();
				boolean includePad = textView.getIncludeFontPadding();
				// Before API 23, the constructor takes only alignment, spacing and font padding.
				staticLayout = new StaticLayout(text, paint, width, alignment, spacingMult, spacingExtra, includePad);
			}

			return staticLayout;
		}
	}

	@SuppressWarnings("unchecked")
	public static <T> T invokeGetter(final Object target, final String name, final T defaultValue) {
		Object result;
		try {
			Method method = findMethod(name);
			if(method != null) {
				result = method.invoke(target);
			} else {
				result = defaultValue;
			}
		} catch (Exception e) {
			result = defaultValue;
		}

		// A null result, a missing method and any thrown exception all yield defaultValue.
		return result != null ? (T) result : defaultValue;
	}

	public static Method findMethod(final String name) {
		// A name that failed once is never looked up again.
		if(ReflectionCache.missingMethods.get(name) != null) {
			return null;
		}

		try {
			var method = (Method)ReflectionCache.methodCache.get(name);
			if(method == null) {
				// Only methods declared on TextView itself with no parameters are found;
				// setAccessible lets private ones be called.
				method = TextView.class.getDeclaredMethod(name);
				if(method != null) {
					method.setAccessible(true);
					ReflectionCache.methodCache.put(name, method);
				}
			}

			return method;
		} catch (Exception e) {
			// A NoSuchMethodException or a refused setAccessible lands here and marks the name as
			// missing.
			ReflectionCache.missingMethods.put(name, true);
			return null;
		}
	}
}
