package tasks;

import app.feed.AppContextProvider;
import app.feed.ToastBuilder;

import feed.GeckoResourceInfo;

import java.util.concurrent.Callable;

/**
 * Notices of the local template test, chosen by index. 97 (ForestLocalTestFetcher): tells the
 * tester, with a toast, that the resource (arg) is read from the _debug folder instead of the
 * downloaded one, as the debug skeleton notice does.
 */
public final class ResourcePreloadTask implements Callable<Object> {
    public final Object arg;
    public final int index;

    public ResourcePreloadTask(Object arg, int index) {
        this.arg = arg;
        this.index = index;
    }

    @Override
    public final Object call() {
        switch (this.index) {
            case 97: {
                // ToastBuilder.show posts to the main thread, so a background caller is fine.
                GeckoResourceInfo info = (GeckoResourceInfo) this.arg;
                ToastBuilder.make(AppContextProvider.getApplication(), "Using debug resource: " + info.getName()).show();
                return null;
            }
            default:
                return null;
        }
    }
}
