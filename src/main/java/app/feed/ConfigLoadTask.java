package app.feed;

import java.util.concurrent.Callable;

/**
 * Shared Callable that asks the draft manager for the drafts' description again on every call
 * (the result of CreativeToolApi.queryDraftsInfo).
 */
public final class ConfigLoadTask<V> implements Callable {
    public static final ConfigLoadTask instance = new ConfigLoadTask();

    @Override
    public final Object call() {
        return CreativeServices.defaultService.getDraftManager().queryDraftDescInfo();
    }
}
