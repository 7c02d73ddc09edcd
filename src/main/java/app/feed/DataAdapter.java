package app.feed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.List;

/**
 * Base of a paged list model: data holds the last page state (K), the items (T) come from the
 * subclass. Background work posts its result to handler; handleMsg sees every message first,
 * then a non-exception result goes to onDataReceived on the main thread.
 */
public abstract class DataAdapter<T, K> implements Handler.Callback {
    public final Handler handler = new Handler(Looper.getMainLooper(), this);

    public K data;

    /** How the running request was started; read by onDataReceived overrides. */
    public int queryType;

    public abstract void refresh();

    public abstract void loadMore();

    public abstract List<T> getCurrentItems();

    public abstract List<T> getLoadedItems();

    public abstract boolean hasMoreItems();

    public boolean isDataReady() {
        return data != null;
    }

    public boolean checkParams(Object... params) {
        return true;
    }

    public boolean hasMore(Object... params) {
        return hasMoreItems();
    }

    @SuppressWarnings("unchecked")
    public void onDataReceived(Object data) {
        this.data = (K) data;
    }

    public void handleMsg(Message msg) {
    }

    @Override
    public boolean handleMessage(Message msg) {
        handleMsg(msg);
        if (!(msg.obj instanceof Exception)) {
            onDataReceived(msg.obj);
        }
        return true;
    }

    public List<T> getItems() {
        return getCurrentItems();
    }

    public void removeItem(T item) {
        List<T> items = getCurrentItems();
        if (items != null) {
            items.remove(item);
        }
    }
}
