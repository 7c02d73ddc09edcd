/*
 * Refreshes a character counter whenever the text changes. It counts visible characters with
 * TextLengthCounter, formats the count and the configured maximum through string resource dtb, and
 * colors the part past the slash or before it when the count exceeds the maximum. The argument
 * order and the colored range flip together for right-to-left layouts.
 */
package app.feed;

import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class CountTextBinder extends Lambda implements Function1 {
    public PhotoDescContainer holder;

    public CountTextBinder(PhotoDescContainer holder) {
        super(1);
        this.holder = holder;
    }

    @Override
    public final Object invoke(Object obj) {
        String text = (String) obj;
        PhotoDescContainer container = this.holder;
        // Only the first value of the returned pair is used as the count; e.g. 150 visible
        // characters with maxLength 140 triggers the coloring, while exactly 140 does not.
        int count = ((Number) TextLengthCounter.countVisibleChars(text).getFirst()).intValue();
        int maxCount = this.holder.config.maxLength;
        // The counter reads "count/max" (or "max/count"); the count part is colored once it exceeds the limit
        // The layout direction of the panel's context, as DeviceUtil reads it.
        if (DeviceUtil.isRtl(container.context)) {
            // Right-to-left passes the maximum first and the count second, the reverse of the
            // other branch.
            String string = container.context.getResources()
                    .getString(com.zhiliaoapp.musically.tg.R.string.dtb, Integer.valueOf(maxCount), Integer.valueOf(count));
            SpannableString spannable = new SpannableString(string);
            if (count > maxCount) {
                int color = ThemeUtils.getColor(container.context, com.zhiliaoapp.musically.tg.R.attr.a61);
                // The range starts one past the first '/' so the slash itself stays uncolored and
                // runs to the end; 18 is Spanned.SPAN_INCLUSIVE_INCLUSIVE.
                spannable.setSpan(new ForegroundColorSpan(color), TextSearch.indexOf(spannable, "/", 0, false, 6) + 1,
                        spannable.length(), 18);
            }
            container.countView.setText(spannable);
        } else {
            String string = container.context.getResources()
                    .getString(com.zhiliaoapp.musically.tg.R.string.dtb, Integer.valueOf(count), Integer.valueOf(maxCount));
            SpannableString spannable = new SpannableString(string);
            if (count > maxCount) {
                int color = ThemeUtils.getColor(container.context, com.zhiliaoapp.musically.tg.R.attr.a61);
                // Colors from the start up to, but not including, the first '/'.
                spannable.setSpan(new ForegroundColorSpan(color), 0, TextSearch.indexOf(spannable, "/", 0, false, 6), 18);
            }
            container.countView.setText(spannable);
        }
        return Unit.INSTANCE;
    }
}
