/*
 * Holds what is needed to diff a RecyclerView adapter's list: the adapter, an
 * AdapterListUpdateCallback that turns list updates into the adapter's notify calls, and an
 * AsyncDifferConfig built from the item callback. The current list starts as
 * EmptyItemList.INSTANCE.
 */
package app.feed;

import android.os.Handler;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import androidx.recyclerview.widget.RecyclerView.Adapter;
import androidx.recyclerview.widget.ListUpdateCallback;
import androidx.recyclerview.widget.AdapterListUpdateCallback;
import androidx.recyclerview.widget.AsyncDifferConfig.Builder;
import androidx.recyclerview.widget.AsyncDifferConfig;
import androidx.recyclerview.widget.DiffUtil.ItemCallback;

import java.util.List;

public final class ListAdapterDiffer<T, VH extends RecyclerView.ViewHolder>
{
    /**
     * Built once at class load on the main looper and shared by every instance.
     */
    public static final Handler mainHandler;
    public List<? extends T> list;
    public int version;
    public final Adapter<VH> adapter;
    public ItemCallback<T> listConfig;
    public final ListUpdateCallback updateCallback;
    public final AsyncDifferConfig<T> differConfig;
    public List<? extends T> currentList;
    
    static {
        final Looper mainLooper = Looper.getMainLooper();
        mainHandler = new Handler(mainLooper);
    }
    
    public ListAdapterDiffer(final Adapter<VH> adapter, final ItemCallback<T> listConfig) {
        this.adapter = adapter;
        this.listConfig = listConfig;
        this.updateCallback = new AdapterListUpdateCallback(adapter);
        final ItemCallback<T> itemCallback = this.listConfig;
        // The config keeps the callback passed here, so assigning a new listConfig later leaves
        // differConfig unchanged.
        this.differConfig = new Builder<T>(itemCallback).build();
        this.currentList = EmptyItemList.INSTANCE;
    }
}
