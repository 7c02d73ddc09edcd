package app.feed;

import android.database.DataSetObserver;

public final class AdapterObserver extends DataSetObserver {
    public DataAdapter adapter;

    public AdapterObserver(DataAdapter adapter, byte unused) {
        this.adapter = adapter;
    }

    @Override
    public final void onChanged() {
        if (adapter != null) {
            adapter.onDataChanged();
        }

    }

    @Override
    public final void onInvalidated() {
        onChanged();
    }
}
