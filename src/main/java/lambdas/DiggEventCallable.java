package lambdas;

import app.feed.DiggViewHolder;
import app.feed.AppLogEventTracker;
import app.feed.ExposeCallbackHandler;
import app.feed.ObjectRef;

import java.util.Map;
import java.util.concurrent.Callable;

/**
 * The digg button's event tasks, run on AppLogEventTracker's executor and chosen by index. The owner is
 * the ExposeCallbackHandler (id 320) that captured the DiggViewHolder; the label ref holds the
 * item's log_pb (SceneTextProvider.getText(aid), which is what getLogPb returns), and the map is the
 * click's event params (null on the logged-in path). The holder's buildEventParams turns the pair
 * into the item's event params.
 * 11 logs "like" (data, label); 12 and 13 log "like_cancel" (label, data), logged out and logged in.
 */
public final class DiggEventCallable implements Callable<Object> {
    public final Object owner;
    public final Object first;
    public final Object second;
    public final int index;

    public DiggEventCallable(Object owner, Object first, Object second, int index) {
        this.owner = owner;
        this.first = first;
        this.second = second;
        this.index = index;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object call() {
        DiggViewHolder holder = (DiggViewHolder) ((ExposeCallbackHandler) owner).captured;
        switch (index) {
            case 11: {
                String logPb = ((ObjectRef<String>) second).element;
                AppLogEventTracker.logMap("like", holder.buildEventParams(logPb, (Map<String, String>) first));
                return null;
            }
            case 12:
            case 13: {
                String logPb = ((ObjectRef<String>) first).element;
                AppLogEventTracker.logMap("like_cancel", holder.buildEventParams(logPb, (Map<String, String>) second));
                return null;
            }
            default:
                throw new IllegalArgumentException("no callable " + index);
        }
    }
}
