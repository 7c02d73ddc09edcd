package app.feed;

import android.content.Context;

import com.ss.android.ugc.aweme.search.service.SearchServiceImpl;

/**
 * Gives comment text builders (MentionSpanBuilder) the search service's span renderer for a
 * context; there is none without a context.
 */
public final class SpanRendererProvider {
    public static final SpanRendererProvider INSTANCE = new SpanRendererProvider();

    private SpanRendererProvider() {
    }

    public SpanRenderer getRenderer(Context context) {
        if (context == null) {
            return null;
        }
        return SearchServiceImpl.getInstance().createCommentSearchView(context);
    }
}
