/*
 * Highlights search keywords in a comment-top view. Each time a new keyword is drawn, it reports a
 * word-suggestion event once through SearchEventTracker.
 */
package com.ss.android.ugc.aweme.search.comment.top

import app.feed.CommentTopSearchViewHolder
import app.feed.SearchEventTracker
import app.feed.TaskExecutor
import android.text.TextPaint
import com.ss.android.ugc.aweme.search.comment.view.SearchHighLightSpan

/**
 * Span for keywords in comment_top scene
 */
class HighLightSpan(private var viewHolder: CommentTopSearchViewHolder, color: Int) :
    SearchHighLightSpan(color) {
    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        viewHolder.apply {
            searchParams?.let {
                // lastKeyword on the view holder makes repeated redraws of the same keyword report
                // only once; the tracking call goes to the tracker's executor instead of running
                // inside the draw.
                if (it.keyword != lastKeyword) {
                    lastKeyword = it.keyword
                    TaskExecutor.execute(
                        {
                            SearchEventTracker.trackSearchWordSug(it)
                        },
                        SearchEventTracker.getExecutor(),
                        null
                    )
                }
            }
        }
    }
}
