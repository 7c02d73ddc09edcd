package app.feed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.lifecycle.ViewModel;

import com.bytedance.common.utility.collection.WeakHandler;

import java.util.List;

/**
 * Base of the list view models that load through step pipelines: startLoad runs the request
 * through getPreloadTasks(); a fetched result comes back as message 0 on mainHandler and runs
 * through getPageLoaders().
 */
public abstract class BaseViewModel extends ViewModel implements WeakHandler.IHandler {
    /** The last list the page loaders stored. */
    public Object feedItemList;

    public DataLoadErrorCallback errorCallback;

    /** The stored list (feedItemList), under the name the Kotlin feed steps read and write. */
    public Object getLastResponse() {
        return feedItemList;
    }

    public void setLastResponse(Object response) {
        feedItemList = response;
    }

    /** True from startLoad until the result message arrives. */
    public boolean requestInFlight;

    public final Handler mainHandler = new Handler(Looper.getMainLooper(), msg -> {
        if (msg.what != 0) {
            return false;
        }
        onResult(FeedEventHelper.fromMessage(msg));
        return true;
    });

    /** The weak handler feed steps post result messages to; they take mainHandler's path. */
    public final WeakHandler handler = new WeakHandler(Looper.getMainLooper(), this);

    @Override
    public void handleMsg(Message msg) {
        mainHandler.dispatchMessage(msg);
    }

    public abstract List getPreloadTasks();

    public abstract List getPageLoaders();

    public void onStateChanged(Object state) {
    }

    /** A new load waits until the previous request's result has come back. */
    public boolean isLoadingBlocked() {
        return requestInFlight;
    }

    /** False when loading is blocked; otherwise runs the request through the preload steps. */
    public boolean startLoad(Object request) {
        if (isLoadingBlocked()) {
            return false;
        }
        requestInFlight = true;
        new FeedLayerInterceptorChain(getPreloadTasks(), request, this, (byte) 0).proceed();
        return true;
    }

    /** Runs a fetched result (a FeedEvent, or bare data that gets wrapped in one) through the page loaders. */
    public void onResult(Object data) {
        requestInFlight = false;
        Object event = data instanceof FeedEvent ? data : new FeedEvent<>("", data);
        new FeedLayerInterceptorChain(getPageLoaders(), event, this, (byte) 0).proceed();
    }
}
