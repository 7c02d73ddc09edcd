/*
 * Rich-text visitor that turns a valid text-extra range of one type and subtype into two spans: a
 * click span that passes the extra to the stored listener, and a foreground color taken from a
 * theme attribute. Each applied range is also reported through ExceptionReporter with the item and
 * the extra's type and subtype.
 */
package app.feed;

import android.content.Context;
import android.text.style.ForegroundColorSpan;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.model.TextExtraStruct;
import com.zhiliaoapp.musically.tg.R;

import java.util.List;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;

public final class ChallengeSpanProvider implements RichTextVisitor {
    public Aweme aweme;
    public Function1 clickListener;
    public Context context;

    public ChallengeSpanProvider(Function1 clickListener, Context context, Aweme aweme) {
        this.clickListener = clickListener;
        this.context = context;
        this.aweme = aweme;
    }

    @Override
    public final boolean matches(MetadataCard<TextExtraRange> card) {
        TextExtraRange r = card.metadata;
        if (r != null && r.isValid()) {
            TextExtraStruct e = r.textExtra;
            if (e.type == 1 && e.subType == 15) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void apply(MetadataCard<TextExtraRange> card) {
        TextExtraRange r = card.metadata;
        if (r != null) {
            TextExtraStruct extra = r.textExtra;
            if (extra != null) {
                List<Object> spans = card.payload;
                // Spans already in the payload are replaced, not added to.
                spans.clear();
                // With color 0, the span falls back to the paint's link color. With alpha factor
                // 0, its alpha is multiplied by 0 while pressed.
                TextExtraSpan clickSpan = new TextExtraSpan(0, 0.0f, extra);
                clickSpan.clickListener = clickListener;
                spans.add(clickSpan);
                Integer resolved = AttrResolver.resolve(context, R.attr.a3j);
                // If the attribute cannot be resolved, -1 is used, which as an ARGB int is opaque
                // white.
                int color = resolved != null ? resolved.intValue() : -1;
                spans.add(new ForegroundColorSpan(color));
                ExceptionReporter.report(2, "origin_client_text", aweme, MapUtils.mapOf(
                        new Pair[]{
                                new Pair("extra_type", String.valueOf(extra.type)),
                                new Pair("extra_sub_type", String.valueOf(extra.subType))
                        }));
            }
        }
    }
}
