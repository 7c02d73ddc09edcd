package app.feed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Base of a paged list model: data holds the last page state (K), the items (T) come from the
 * subclass. sendRequest starts a load of type 1 (refresh), 2 (load latest) or 4 (load more);
 * background work posts its result to handler; handleMsg sees every message first, then a
 * non-exception result goes to onDataReceived on the main thread, and the listeners are told.
 */
public abstract class DataAdapter<T, K> implements Handler.Callback {
    public final Handler handler = new Handler(Looper.getMainLooper(), this);

    public final List<FeedHolderBase.Listener<K>> listeners = new CopyOnWriteArrayList<>();

    public K data;

    public boolean loading;

    /** How the running request was started; read by onDataReceived overrides. */
    public int queryType;

    /** A load the page still waits for; a page reset (FeedDetailFragment.resetFlags) turns it into deferredLoad. */
    public boolean pendingLoad;

    /** A load that was pending when the page was reset. */
    public boolean deferredLoad;

    public abstract void refresh();

    public abstract void loadMore();

    public void loadLatest() {
    }

    /**
     * params[0] is the load type. False when a load is running or the params fail checkParams.
     */
    public boolean sendRequest(Object... params) {
        if (loading || !checkParams(params)) {
            return false;
        }
        loading = true;
        queryType = (Integer) params[0];
        if (queryType == 1) {
            refresh();
        } else if (queryType == 2) {
            loadLatest();
        } else if (queryType == 4) {
            loadMore();
        }
        return true;
    }

    /** The observed data set changed (AdapterObserver): the listeners get the current data again. */
    public void onDataChanged() {
        for (FeedHolderBase.Listener<K> listener : listeners) {
            listener.onSuccess(data);
        }
    }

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
        loading = false;
        handleMsg(msg);
        if (msg.obj instanceof Exception) {
            for (FeedHolderBase.Listener<K> listener : listeners) {
                listener.onError((Exception) msg.obj);
            }
        } else {
            onDataReceived(msg.obj);
            onDataChanged();
        }
        return true;
    }

    public List<T> getItems() {
        return getCurrentItems();
    }

    public boolean isEmpty() {
        return ListUtils.isEmpty(getItems());
    }

    public void removeItem(T item) {
        List<T> items = getCurrentItems();
        if (items != null) {
            items.remove(item);
        }
    }
}
