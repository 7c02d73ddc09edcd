package com.ss.android.ugc.aweme.comment.list;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.feed.CommentListView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The comment list's vertical layout manager. The first layout pass that shows at least one item
 * tells the list's render-complete listener, once; the listener is dropped after it runs.
 */
public final class CommentListRenderCompleteLayoutManager extends LinearLayoutManager {
    public final CommentListView listView;

    public CommentListRenderCompleteLayoutManager(CommentListView listView) {
        super(listView.getContext());
        this.listView = listView;
    }

    @Override
    public final void onLayoutCompleted(RecyclerView.State state) {
        super.onLayoutCompleted(state);
        Function0<Unit> listener = this.listView.onRenderComplete;
        if (listener != null && getChildCount() > 0) {
            this.listView.onRenderComplete = null;
            listener.invoke();
        }
    }
}
