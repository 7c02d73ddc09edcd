package app.feed;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A cell list that asks for more items while scrolling down: once the last visible cell is within
 * autoLoadConfig.threshold cells of the end, the config's loader runs.
 */
public class CellRecyclerView extends CreationRecyclerView {
    public AutoLoadConfig autoLoadConfig;

    public CellRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (dy > 0) {
                    loadMoreIfNearEnd();
                }
            }
        });
    }

    private void loadMoreIfNearEnd() {
        AutoLoadConfig config = autoLoadConfig;
        RecyclerView.Adapter<?> adapter = getAdapter();
        if (config == null || adapter == null || !(getLayoutManager() instanceof LinearLayoutManager)) {
            return;
        }
        int lastVisible = ((LinearLayoutManager) getLayoutManager()).findLastVisibleItemPosition();
        if (lastVisible >= adapter.getItemCount() - 1 - config.threshold) {
            config.loader.invoke();
        }
    }
}
