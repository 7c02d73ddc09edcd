package app.feed;

import android.os.Handler;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import X._0Eo;
import X._0FO;
import X._0FP;
import X._0FQ;
import X._0FR;
import X._0Fp;

import java.util.List;

public final class ListAdapterDiffer<T, VH extends RecyclerView.ViewHolder>
{
    /**
     * Shared main-looper handler created once at class load.
     */
    public static final Handler mainHandler;
    public List<? extends T> list;
    public int version;
    public final _0Eo<VH> adapter;
    public _0Fp<T> listConfig;
    public final _0FO updateCallback;
    public final _0FR<T> differConfig;
    public List<? extends T> currentList;
    
    static {
        final Looper mainLooper = Looper.getMainLooper();
        mainHandler = new Handler(mainLooper);
    }
    
    /**
     * The differ config is built from the item callback passed in; the current list starts as
     * EmptyItemList.INSTANCE.
     */
    public ListAdapterDiffer(final _0Eo<VH> adapter, final _0Fp<T> listConfig) {
        this.adapter = adapter;
        this.listConfig = listConfig;
        this.updateCallback = new _0FP(adapter);
        final _0Fp<T> itemCallback = this.listConfig;
        this.differConfig = new _0FQ<T>(itemCallback).L();
        this.currentList = EmptyItemList.INSTANCE;
    }
}
