/*
 * Builds clickable, highlighted text for TextViews. Each method formats a string resource around
 * one or two inserted strings and finds where each inserted string starts in the result. It wraps
 * that range in a span coloured from resources, then installs the text with a link movement
 * method. Nothing is set when the activity or context passed in is null.
 */
package app.feed;

import androidx.fragment.app.FragmentActivity;
import android.content.Context;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.TextView;

import com.zhiliaoapp.musically.tg.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class TextSpanHelper {
    /**
     * i is a format resource with one argument, filled with the text of resource i2, and the span
     * covers the first occurrence of that text. For "Read the %s now" and "Terms", the span runs
     * from 9 to 14.
     */
    public static void highlightText(TextView textView, FragmentActivity baseActivity, int i, int i2) {
        // The colours come from the application resources, not the activity, so they are read even
        // when baseActivity is null.
        int color = AppEnvironmentHolder.application.getResources().getColor(R.color.xa);
        int color2 = AppEnvironmentHolder.application.getResources().getColor(R.color.uo);
        if (baseActivity != null) {
            String string = baseActivity.getString(i2);
            String string2 = baseActivity.getString(i, string);
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(string2);
            int indexOfString = StringSearchKt.indexOfString(string2, string, 0, false, 6);
            // Flag 34 is Spanned.SPAN_EXCLUSIVE_INCLUSIVE: text inserted at the span's start stays
            // outside it, while text inserted at its end joins it.
            spannableStringBuilder.setSpan(new NoopClickItem(color, color2), indexOfString, string.length() + indexOfString, 34);
            textView.setText(spannableStringBuilder);
            // The movement method is needed for touches to reach clickable spans in a TextView.
            textView.setMovementMethod(LinkMovementHelper.get());
        }
    }

    /**
     * Format resource i takes the two fixed strings ei6 and djm as its arguments. Each string gets
     * its own span coloured rn and un: the first span calls function1 and the second calls
     * function12.
     */
    public static void highlightLinks(TextView textView, Context context, Function1<? super View, Unit> function1, Function1<? super View, Unit> function12, int i) {
        if (context != null) {
            int color = context.getResources().getColor(R.color.rn);
            int color2 = context.getResources().getColor(R.color.un);
            String string = context.getString(R.string.ei6);
            String string2 = context.getString(R.string.djm);
            String string3 = context.getString(i, string, string2);
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(string3);
            ViewClickFunctionItem viewClickFunctionItem = new ViewClickFunctionItem(color, color2, function1);
            ViewClickFunctionAltItem viewClickFunctionAltItem = new ViewClickFunctionAltItem(color, color2, function12);
            // Both searches run on the plain text and each finds the first occurrence, so if the
            // two inserted strings were equal both spans would start at the same index.
            String spannableStringBuilder2 = spannableStringBuilder.toString();
            int indexOfString = StringSearchKt.indexOfString(spannableStringBuilder2, string, 0, false, 6);
            int indexOfString2 = StringSearchKt.indexOfString(spannableStringBuilder2, string2, 0, false, 6);
            spannableStringBuilder.setSpan(viewClickFunctionItem, indexOfString, string.length() + indexOfString, 34);
            spannableStringBuilder.setSpan(viewClickFunctionAltItem, indexOfString2, string2.length() + indexOfString2, 34);
            textView.setText(spannableStringBuilder);
            textView.setMovementMethod(LinkMovementHelper.get());
        }
    }
}
