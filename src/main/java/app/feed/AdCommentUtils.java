package app.feed;

import android.content.Context;

import com.ss.android.ugc.aweme.commercialize.model.CommentStruct;

import java.util.Arrays;

import kotlin.text.Regex;

public final class AdCommentUtils {
    /** Formats a resolved attribute color as a hex string, using the fallback when it can't be resolved. */
    public static final CharSequence formatColor(Context context, int attrRes, int fallback) {
        Object[] arr = new Object[1];
        Integer resolved = AttrResolver.resolveColor(context, attrRes);
        // Widens the color to an unsigned long, so opaque black 0xFF000000 formats as #FF000000.
        long unsigned = (resolved != null ? resolved.intValue() : fallback) & 0xFFFFFFFFL;
        arr[0] = Long.valueOf(unsigned);
        return String.format("#%08X", Arrays.copyOf(arr, 1));
    }

    /** Formats a CommentStruct's comment time and puts a word joiner after each character. */
    public static final String formatCommentTime(CommentStruct struct) {
        // Multiplies commentTime by 1000 in long arithmetic (seconds to milliseconds), so large
        // values do not overflow int.
        String str = TimeAgoFormatter.getTimeAgo(PlayerKitAppContext.application, struct.commentTime * 1000L);
        // Adds a word joiner (U+2060) after every character so the time text is not split across
        // lines. For example, "5m" becomes "5", joiner, "m", joiner.
        return new Regex("(.)").replace(str, "$1\u2060");
    }
}
