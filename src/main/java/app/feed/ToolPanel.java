/*
 * A FrameLayout that hosts a centred, horizontal RecyclerView backed by a ToolAdapter, and
 * implements ToolbarView so callers can replace the items, flip an item's selected flag by id, and
 * show or hide the panel. The adapter's click callback comes from a lazily created value built
 * from LazyInitializer with this and 141, and it is installed only when setItemClickListener runs.
 * The listener field receives onToggle when setToolbarVisible is called. Both constructors build
 * the same view tree.
 */
package app.feed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ToolPanel extends FrameLayout implements ToolbarView {
    public final ToolAdapter adapter;
    public final LazyFactoryValue itemClickAction;
    public EditToolPanelListener listener;
    public final RecyclerView recyclerView;
    public boolean selected;
    public int state;

    public ToolPanel(Context context) {
        super(context, null, 0);
        // The lazy value is only created, not evaluated, here; setItemClickListener is the first
        // place it is read.
        this.itemClickAction = LazyFactory.lazy(new LazyInitializer(this, 141));
        RecyclerView recyclerView = new RecyclerView(context);
        this.recyclerView = recyclerView;
        ToolAdapter toolAdapter = new ToolAdapter();
        this.adapter = toolAdapter;
        recyclerView.setAdapter(toolAdapter);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        // Gravity 17 is Gravity.CENTER, so the strip sits centred in the panel.
        LayoutParams layoutParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = 17;
        recyclerView.setLayoutParams(layoutParams);
        addView(recyclerView);
    }

    @Override // app.feed.ToolbarView
    public void setItemEnabled(int i, boolean z) {
        // Linear search for the first item whose itemId matches; with duplicate ids only that
        // first item changes, and an unknown id leaves everything untouched.
        Iterator<ClipBottomToolbarItem> it = adapter.items.iterator();
        ClipBottomToolbarItem item = null;
        while (it.hasNext()) {
            ClipBottomToolbarItem next = it.next();
            if (next.itemId == i) {
                item = next;
                break;
            }
        }
        if (item != null) {
            int indexOf = this.adapter.items.indexOf(item);
            item.selected = z;
            // Rebinding only this row makes onBindViewHolder show or hide its iconView from the
            // new selected flag.
            this.adapter.notifyItemChanged(indexOf);
        }
    }

    @Override // app.feed.ToolbarView
    public void setToolbarVisible(boolean visible) {
        this.selected = visible;
        // Item id 1 is the entry tied to toolbar visibility, so its selected mark mirrors the
        // selected field before the listener hears about it.
        setItemEnabled(1, visible);
        EditToolPanelListener listener = this.listener;
        if (listener != null) {
            listener.onToggle(this.selected);
        }
    }

    @Override // app.feed.ToolbarView
    public void setSelectedItem(boolean visible, int state) {
        setVisibility(visible ? View.VISIBLE : View.GONE);
        // The panel's visibility and the stored state value are set together; GONE also frees the
        // panel's layout space.
        this.state = state;
    }

    @Override // app.feed.ToolbarView
    public void setData(List<ClipBottomToolbarItem> list) {
        ToolAdapter adapter = this.adapter;
        // The adapter keeps its own list, so the caller's list is copied in and later changes to
        // it are not seen until setData is called again.
        adapter.items.clear();
        adapter.items.addAll(list);
        // A full refresh is needed because the row count and contents may both have changed.
        adapter.notifyDataSetChanged();
    }

    /**
     * Same setup as the one-argument constructor; the byte argument is not read.
     */
    public ToolPanel(Context context, byte flag) {
        super(context, null, 0);
        this.itemClickAction = LazyFactory.lazy(new LazyInitializer(this, 141));
        RecyclerView recyclerView = new RecyclerView(context);
        this.recyclerView = recyclerView;
        ToolAdapter toolAdapter = new ToolAdapter();
        this.adapter = toolAdapter;
        recyclerView.setAdapter(toolAdapter);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        LayoutParams layoutParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = 17;
        recyclerView.setLayoutParams(layoutParams);
        addView(recyclerView);
    }

    @Override
    public void setItemClickListener(EditToolPanelListener clickListener) {
        this.listener = clickListener;
        // The listener is stored before the callback is installed, but no rows are refreshed here,
        // so rows already bound keep their old callback until they are rebound.
        this.adapter.onItemClick = (Function2<? super Integer, ? super Boolean, Unit>) this.itemClickAction.getValue();
    }
}
