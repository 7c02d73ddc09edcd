/*
 * Builds a clickable privacy notice. Template d8t has its %1$s, %2$s and %3$s placeholders
 * replaced by three localized strings. applyLink then turns each of those strings into a bold,
 * colored link. All three links call the same callback through IndexedFunction wrappers that carry
 * different indices.
 */
package app.feed;

import android.content.Context;
import android.text.SpannableString;

import com.zhiliaoapp.musically.tg.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PrivacyTextBuilder {
    public static SpannableString buildPrivacyText(Context context, Function0<Unit> callback) {
        String newEmailCopy;
        StringBuilder builder = new StringBuilder();
        String first = context.getString(R.string.dvz);
        String second = AccountServiceDelegate.instance.getUserId();
        if (second == null)
            second = "";

        // Under the experiment, the middle string is ccc only when the current user fails
        // RecommendCheckUtil's Facebook check and the relation repo reports no data; every other
        // case uses d8w.
        if (PrivacyExperiment.isEnabled()) {
            FacebookPermissionChecker facebookPermissionChecker = FacebookPermissionChecker.INSTANCE;
            if (!RecommendCheckUtil.check(facebookPermissionChecker, second) && !RelationRepoFactory.getRepo(second).getDataStatus()) {
                newEmailCopy = context.getString(R.string.ccc);
            } else {
                newEmailCopy = context.getString(R.string.d8w);
            }
        } else {
            newEmailCopy = context.getString(R.string.d8w);
        }
        String second_policy = context.getString(R.string.d8u);
        builder.append(context.getString(R.string.d8t));
        String string = builder.toString();
        // Replacement is literal text matching, so each placeholder is found by its exact token
        // wherever it sits in the template.
        String msg = StringReplaceKt.replace(string, "%1$s", first, false);
        msg = StringReplaceKt.replace(msg, "%2$s", newEmailCopy, false);
        msg = StringReplaceKt.replace(msg, "%3$s", second_policy, false);

        SpannableString spannableString = new SpannableString(msg);
        applyLink(spannableString, context, first, new IndexedFunction(callback, 80));
        applyLink(spannableString, context, newEmailCopy, new IndexedFunction(callback, 81));
        applyLink(spannableString, context, second_policy, new IndexedFunction(callback, 82));

        return spannableString;
    }

    public static void applyLink(SpannableString spannable, Context context, String link, Function0<Unit> callback) {
        BoldColoredCallbackSpan spannableSpan = new BoldColoredCallbackSpan(callback, context);
        // Only the first occurrence is spanned, so if a replacement string also appears earlier in
        // the message, the link lands on that earlier copy.
        int index = StringSearchKt.indexOf(spannable, link, 0, false, 6);
        int link_index = link.length() + index;
        // A string that is not found (index -1) or that would run past the end of the text is left
        // without a span.
        if (index < 0 || link_index > spannable.length()) {
            return;
        }
        spannable.setSpan(spannableSpan, index, link_index, 33);
    }
}
