/*
 * Builds a one-character SpannableString whose only content is a count badge drawable. The badge
 * is styled from theme attributes and sized from ButtonModel's static size and margin.
 */
package app.feed;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.SpannableString;

import com.zhiliaoapp.musically.tg.R;

import kotlin.jvm.functions.Function0;

public final class IconSpanFactory
extends LambdaBase
implements Function0<SpannableString> {
	public Context context;
    public IconSpanFactory(final Context context) {
        super(0);
		this.context = context;
    }

    @Override
    public final SpannableString invoke() {
        // The single space gives the span a character to cover.
        SpannableString spannableString = new SpannableString(" ");
		Context context = this.context;
        int n = DpConverter.toPx(ValueWrapper.wrap(8));
		TypedArray typedArray = context.obtainStyledAttributes(null, new int[]{R.attr.abs, R.attr.abt, R.attr.abu, R.attr.bdt, R.attr.bdu, R.attr.bdv, R.attr.bdz}, R.attr.a7r, 0);
        CountBadgeDrawable countIndicator = BadgeDrawableFactory.fromAttributes(typedArray, n);
        typedArray.recycle();
        // The bounds are size plus margin wide and size high, with translateX set to the margin; a
        // size of 10 and a margin of 4 give bounds of 14 by 10.
        countIndicator.emptySize = ButtonModel.size;
        countIndicator.translateX = ButtonModel.margin;
        countIndicator.setBounds(0, 0, ButtonModel.size + ButtonModel.margin, ButtonModel.size);
        countIndicator.updateSize();
		// Flag 33 is SPAN_EXCLUSIVE_EXCLUSIVE, and the span covers the whole string.
		spannableString.setSpan(new DrawableSpan(countIndicator, 3), 0, spannableString.length(), 33);
        return spannableString;
    }
}
