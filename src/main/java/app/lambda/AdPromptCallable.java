package app.lambda;

import app.feed.AwemeBindListener;
import app.feed.AwemeShowDispatcher;
import app.feed.ScrollAdPromptHandler;
import app.feed.ShowGuideTask;

import java.util.concurrent.Callable;

/**
 * Owner-bound callables, chosen by index. 126: the scroll counter of a ScrollAdPromptHandler
 * reached its threshold, so the handler held in its listener reference stops listening (the
 * prompt shows once) and the login guide shows (ShowGuideTask picks the panel).
 */
public final class AdPromptCallable implements Callable<Object> {
    public final Object owner;
    public final int index;

    public AdPromptCallable(Object owner, int index) {
        this.owner = owner;
        this.index = index;
    }

    @Override
    public Object call() {
        switch (index) {
            case 126: {
                ScrollAdPromptHandler handler = (ScrollAdPromptHandler) owner;
                if (handler.listener.element instanceof AwemeBindListener) {
                    AwemeShowDispatcher.removeListener((AwemeBindListener) handler.listener.element);
                }
                ShowGuideTask.INSTANCE.run();
                break;
            }
            default:
                break;
        }
        return null;
    }
}
