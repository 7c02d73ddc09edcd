package app.feed;

import androidx.recyclerview.widget.RecyclerView;

import java.util.HashMap;
import java.util.Map;

/** View pools shared by the lists of one kind, by key: lists attached under the same key reuse each other's views. */
public final class RecyclerPoolManager {
    private static final Map<String, RecyclerPoolManager> pools = new HashMap<>();

    public final RecyclerView.RecycledViewPool pool = new RecyclerView.RecycledViewPool();

    public static synchronized RecyclerPoolManager getPool(String key) {
        RecyclerPoolManager manager = pools.get(key);
        if (manager == null) {
            manager = new RecyclerPoolManager();
            pools.put(key, manager);
        }
        return manager;
    }

    /** A null list is skipped. */
    public void attach(RecyclerView recyclerView) {
        if (recyclerView != null) {
            recyclerView.setRecycledViewPool(pool);
        }
    }
}
