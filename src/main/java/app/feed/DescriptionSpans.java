/*
 * Helpers that decorate a SpannableDescription by mapping its segments through span-adding
 * functions, plus a factory for mention spans and checks on text extras.
 */
package app.feed;

import android.content.Context;
import android.text.TextUtils;
import android.text.style.ReplacementSpan;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.model.TextExtraStruct;
import com.zhiliaoapp.musically.tg.R;

public final class DescriptionSpans {

    public static final SpannableDescription appendSeparator(SpannableDescription description) {
        description.mapSegments(LambdaHandler.getCached(150));
        return description;
    }

    public static final SpannableDescription appendTruncated(SpannableDescription description, Context context, float scale) {
        // The plain text is taken before mapping, so TruncateSpan sees the full text as it was on
        // entry.
        String text = description.toPlainText();
        description.mapSegments(new TruncateSpan(context, scale, text));
        return description;
    }

    public static final SpannableDescription appendAwemeLink(SpannableDescription description, Context context, int color, float scale, Aweme aweme, String enterFrom) {
        description.mapSegments(new AwemeLinkSpan(color, context, scale, enterFrom, aweme));
        return description;
    }

    public static final ReplacementSpan createMentionSpan(Context context, float zoom, TextExtraStruct extra, String originalText) {
        // After construction the span gets a 12 dp icon width, corner radius 2, text size 13 and
        // the original text.
        MentionSpan span = new MentionSpan(context, BoxedDpConverter.toPixels(zoom), context.getResources().getColor(R.color.nv), -1, extra);
        span.iconWidth = DensityUtils.toPixels(context, 12.0f);
        span.cornerRadius = ValueWrapper.unwrap(Integer.valueOf(2));
        span.textSizeOverride = ValueWrapper.unwrap(Float.valueOf(13.0f));
        span.originalText = originalText;
        return span;
    }

    public static final boolean isLinkable(TextExtraStruct struct) {
        // && binds tighter than ||, so a marketplace tag is linkable whatever its type; otherwise
        // type 0 is needed plus a non-empty awemeId or subType 2, e.g. type 0, empty awemeId and
        // subType 2 is linkable.
        return struct.type == 0 && (!TextUtils.isEmpty(struct.awemeId) || 2 == struct.subType) || MentionChecker.isMarketplaceTag(struct);
    }

    public static final boolean isAtMention(String text, TextExtraStruct extra) {
        // Empty text returns early so charAt(0) cannot throw.
        if (text.length() == 0) {
            return false;
        } else {
            return isLinkable(extra) && text.charAt(0) == '@';
        }
    }
}
