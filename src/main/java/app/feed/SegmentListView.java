/*
 * Hosts the reorderable list of video segments. The constructor inflates the layout and sets up a
 * RecyclerView with animated changes. It attaches a ClipSegmentAdapter filled from the config's
 * segments and adds drag-to-reorder through ItemTouchHelper. The adapter's move events go to the
 * SegmentViewBridge held in adapterCallback, which forwards them to the config's listener and
 * records the updated segment in currentSegment. The ClipSegmentListener callbacks edit the
 * adapter's segment list in place, notify the RecyclerView and toggle the loading view.
 */
package app.feed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.aweme.creativetool.common.model.VideoSegmentInfo;
import com.zhiliaoapp.musically.tg.R;

import java.util.List;

public final class SegmentListView extends FrameLayout implements ClipSegmentListener {
    /**
     * Last segment reported through SegmentViewBridge.onSegmentUpdated. onClipCleared removes it
     * from the list, and does nothing while it is null.
     */
    public VideoSegmentInfo currentSegment;
    public final LazyFactoryValue adapterCallback;
    public RecyclerView recyclerView;
    public final ClipVideoListConfig dataProvider;
    public View rootView;
    public ClipSegmentAdapter adapter;
    public View loadingView;

    public SegmentListView(Context context, ClipVideoListConfig config) {
        super(context);
        dataProvider = config;
        adapterCallback = LazyFactory.create(new LazyInitializer(this, 143));
        rootView = LayoutInflater.from(context).inflate(R.layout.xm, this);
        loadingView = rootView.findViewById(R.id.bsj);
        recyclerView = (RecyclerView) rootView.findViewById(R.id.cv3);
        rootView.findViewById(R.id.cv0);

        final RecyclerView rv = recyclerView;
        rv.setLayoutManager(new SmoothScrollLayoutManager(getContext()));
        final RecyclerView rv2 = recyclerView;
        final RecyclerView.ItemAnimator anim = new DefaultItemAnimator();
        anim.setAddDuration(300L);
        anim.setChangeDuration(300L);
        anim.setMoveDuration(300L);
        anim.setRemoveDuration(300L);
        rv2.setItemAnimator(anim);

        adapter = new ClipSegmentAdapter(dataProvider.showList);
        final ClipSegmentAdapter clipAdapter = adapter;
        // The adapter's move events go to the bridge, which passes them to dataProvider.listener.
        clipAdapter.moveListener = ((SegmentViewBridge) adapterCallback.getValue());

        recyclerView.setAdapter(clipAdapter);
        final ClipSegmentAdapter segmentAdapter = adapter;
        List<VideoSegmentInfo> segments = dataProvider.segments;
        // The list is cleared first, so the adapter holds only the config's segments before the
        // full refresh.
        segmentAdapter.segments.clear();
        segmentAdapter.segments.addAll(segments);
        segmentAdapter.notifyDataSetChanged();

        final ItemDragCallback cb = new ItemDragCallback(adapter);
        new ItemTouchHelper(cb).attachToRecyclerView(recyclerView);

    }

    @Override
    public final void onClipCleared() {
        VideoSegmentInfo info = currentSegment;
        if (info == null) {
            return;
        }
        ClipSegmentAdapter adapter = this.adapter;
        // The index must be read before remove, because afterwards the segment is no longer in the
        // list.
        int pos = adapter.segments.indexOf(info);
        adapter.segments.remove(info);
        adapter.notifyItemRemoved(pos);
    }

    @Override
    public final void onSegmentSelected(int index) {
        ClipSegmentAdapter adapter = this.adapter;
        adapter.notifyItemChanged(index);
    }

    @Override
    public final void onSegmentsReplaced(int startIndex, List<VideoSegmentInfo> segments) {
        ClipSegmentAdapter adapter = this.adapter;
        // Replaces the single entry at startIndex with the given segments: [A,B,C] with startIndex
        // 1 and [B1,B2] becomes [A,B1,B2,C]. An out-of-range startIndex throws from List.remove.
        adapter.segments.remove(startIndex);
        adapter.segments.addAll(startIndex, segments);
        adapter.notifyDataSetChanged();
    }

    @Override
    public final void onSegmentsSet(List<VideoSegmentInfo> newSegments) {
        ClipSegmentAdapter adapter = this.adapter;
        // Appends rather than replaces, so segments already shown stay ahead of the new ones.
        adapter.segments.addAll(newSegments);
        adapter.notifyDataSetChanged();
    }

    @Override
    public final void onLoadingChanged(boolean z) {
        // false uses GONE, so the loading view takes no layout space.
        loadingView.setVisibility(z ? View.VISIBLE : View.GONE);
    }

    @Override
    public final void onPreviewReady() {
        adapter.notifyDataSetChanged();
    }

}
