package app.lambdas;

import app.feed.PlayerKitAppContext;
import app.feed.SharePanelHelper;

import com.ss.android.ugc.aweme.feed.model.Aweme;

import java.util.concurrent.Callable;

import kotlin.Unit;

/** Background callables merged into one class: index picks the body, captured is what it works on. */
public final class MergedCallable implements Callable<Unit> {
    public final Object captured;
    public final int index;

    public MergedCallable(Object captured, int index) {
        this.captured = captured;
        this.index = index;
    }

    @Override
    public final Unit call() {
        switch (index) {
            case 128:
                // Works out the direct-share targets for the video off the main thread.
                SharePanelHelper.showSharePanel(PlayerKitAppContext.application, "", (Aweme) captured, false);
                break;
            default:
                break;
        }
        return Unit.INSTANCE;
    }
}
