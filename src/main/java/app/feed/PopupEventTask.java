package app.feed;

import com.ss.android.ugc.aweme.video.local.LocalVideoUrlModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * One task for many callers: first and second are what the caller captured and index picks the
 * body. It runs as a Runnable or as a function of no argument; an index with no body does nothing.
 */
public class PopupEventTask implements Runnable, Function0 {
    public final Object first;
    public final Object second;
    public final int index;

    public PopupEventTask(Object first, Object second, int index) {
        this.first = first;
        this.second = second;
        this.index = index;
    }

    @Override
    public void run() {
        invoke();
    }

    @Override
    public Object invoke() {
        switch (this.index) {
            case 31:
                // FontTask: downloads the font channels; the listener stores each new version.
                FontSources.download((java.util.List) this.first, (UpdateListener) this.second);
                return Unit.INSTANCE;
            case 33: {
                // A tap on the top tab that is already selected: the bar's listener is told.
                TopTabHandler handler = ((TopTabHolder) this.second).tabClickListener;
                if (handler != null) {
                    handler.clearSelection();
                }
                return Unit.INSTANCE;
            }
            case 43: {
                // VideoCache.removeModel: the model leaves both the list and the id map.
                VideoCache cache = (VideoCache) this.first;
                LocalVideoUrlModel model = (LocalVideoUrlModel) this.second;
                cache.getModels().remove(model);
                cache.getModelsById().remove(model.sourceId);
                return Unit.INSTANCE;
            }
            case 44: {
                // VideoCache.trimToSize: a discarded model leaves both the list and the id map.
                LocalVideoUrlModel model = (LocalVideoUrlModel) this.first;
                VideoCache cache = (VideoCache) this.second;
                cache.getModels().remove(model);
                cache.getModelsById().remove(model.sourceId);
                return Unit.INSTANCE;
            }
            default:
                return Unit.INSTANCE;
        }
    }
}
