/*
 * When called, sets has_click_guidance to true in the shared unlogin guidance store and returns
 * Kotlin's Unit; every caller uses the one static instance.
 */
package app.feed;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class ClickGuidanceTask<V> implements Callable<Object> {
    public static final ClickGuidanceTask instance = new ClickGuidanceTask<>();

    @Override
    public Object call() {
        UnloginDiggGuidanceStore.repo.storeBoolean("has_click_guidance", true);

        return Unit.INSTANCE;
    }
}
