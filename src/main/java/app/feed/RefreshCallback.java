package app.feed;

import com.ss.android.ugc.aweme.ab.IdentifyMarketplaceExp;

import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Ends a marketplace status refresh: on the main thread, every waiting callback gets the refreshed
 * status and message, then the waiting callbacks are dropped.
 */
public final class RefreshCallback implements Function3<Integer, Integer, String, Unit> {
    @Override
    public Unit invoke(Integer primaryFlag, Integer secondaryFlag, String message) {
        IdentifyMarketplaceExp.mainHandler.post(() -> {
            int status = IdentifyMarketplaceExp.getStatus();
            for (Set<Function2<Integer, String, Unit>> set : IdentifyMarketplaceExp.callbacks.values()) {
                for (Function2<Integer, String, Unit> callback : set) {
                    callback.invoke(status, IdentifyMarketplaceExp.cachedMessage);
                }
            }
            IdentifyMarketplaceExp.callbacks.clear();
        });
        return Unit.INSTANCE;
    }
}
