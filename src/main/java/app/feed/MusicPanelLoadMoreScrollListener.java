/*
 * Scroll listener for the music panel's list with two jobs. When a drag starts it passes the
 * panel's tag to the page-scroll listener. When the last row becomes visible while more pages
 * exist and none is loading, it appends a placeholder footer row, asks the data loader for the
 * next page and marks the panel as loading.
 */
package app.feed;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.aweme.creativetool.model.AVMusic;

import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class MusicPanelLoadMoreScrollListener extends RecyclerScrollListener {
    public MusicPanelView host;

    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int i) {
        super.onScrollStateChanged(recyclerView, i);
        // State 1 is RecyclerView.SCROLL_STATE_DRAGGING, so the callback fires once per user drag
        // rather than on every scroll frame.
        if (i == 1) {
            Function1 function1 = this.host.pageScrollListener;
            if (function1 != null) {
                Object tag = this.host.getTag();
                // The panel's tag must be set before the user scrolls; a null tag throws here.
                Objects.requireNonNull(tag, "");
                function1.invoke(tag);
            }
        }
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int i, int i2) {
        super.onScrolled(recyclerView, i, i2);
        RecyclerView.LayoutManager layoutManager2 = recyclerView.getLayoutManager();
        // Works only with a LinearLayoutManager: a missing manager throws, and any other manager
        // type fails the cast.
        Objects.requireNonNull(layoutManager2, "");
        LinearLayoutManager layoutManager = (LinearLayoutManager) layoutManager2;
        // The loading flag keeps repeated scroll events from adding more than one footer per page;
        // this listener only sets the flag and never clears it.
        if (layoutManager.findLastVisibleItemPosition() == layoutManager.getItemCount() - 1 && this.host.hasMore && !this.host.loading) {
            MusicListAdapter adapter = this.host.adapter;
            // Placeholder row shown while the next page loads
            MusicItemData musicItemData = new MusicItemData(new AVMusic(null, null, null, null, 0L, 0L, null, null, null, null, null, null, null, null, null, null, 524287), false, 2, 4, (byte) 0);
            adapter.items.add(musicItemData);
            adapter.notifyItemInserted(adapter.items.size() - 1);
            Function0<Unit> function0 = this.host.dataLoader;
            if (function0 != null) {
                function0.invoke();
            }
            this.host.loading = true;
        }
    }

    public MusicPanelLoadMoreScrollListener(MusicPanelView musicPanelView) {
        this.host = musicPanelView;
    }
}
