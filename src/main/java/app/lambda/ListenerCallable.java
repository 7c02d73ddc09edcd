package app.lambda;

import app.feed.FeedApiProvider;
import app.feed.MarketplaceConfig;
import app.feed.MarketplaceEnableResponse;
import app.feed.TaskExecutor;
import app.feed.UserSessionProvider;

import com.ss.android.ugc.aweme.ab.IdentifyMarketplaceExp;

import java.util.concurrent.Callable;

import kotlin.jvm.functions.Function3;

/**
 * Callables over one captured object, chosen by index. 1 refreshes the marketplace status from the
 * server: the flags and currency symbol are stored in the user's marketplace repo with the time of
 * the refresh, and the captured callback (when there is one) gets the age flag, the region flag and
 * the symbol (-1, -1 and "" when the request failed).
 */
public final class ListenerCallable implements Callable<Object> {
    public final Object owner;
    public final int index;

    public ListenerCallable(Object owner, int index) {
        this.owner = owner;
        this.index = index;
    }

    @Override
    public Object call() throws Exception {
        switch (index) {
            case 1:
                refreshMarketplace((Function3) owner);
                break;
            default:
                break;
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    private static void refreshMarketplace(Function3 callback) throws InterruptedException {
        // A refresh already running ends by telling every waiting callback.
        if (IdentifyMarketplaceExp.isRequesting) {
            return;
        }
        IdentifyMarketplaceExp.isRequesting = true;
        int ageFlag = -1;
        int regionFlag = -1;
        String symbol = "";
        try {
            TaskExecutor<MarketplaceEnableResponse> task = FeedApiProvider.getFeedApi().getMarketplaceEnable();
            task.waitForCompletion();
            MarketplaceEnableResponse response = task.isFaulted() ? null : task.getResult();
            if (response != null) {
                ageFlag = response.ageEnable;
                regionFlag = response.regionEnable;
                symbol = response.currencySymbol != null ? response.currencySymbol : "";
                MarketplaceConfig session = UserSessionProvider.getUserSession();
                session.repo.storeInt(session.keyAgeEnable, ageFlag);
                session.repo.storeInt(session.keyRegionEnable, regionFlag);
                session.repo.storeString(session.keyCurrencySymbol, symbol);
                session.repo.storeLong(session.keyLastModifyTime, System.currentTimeMillis());
                // The next getStatus recomputes from the stored values.
                IdentifyMarketplaceExp.cachedStatus = -1;
                IdentifyMarketplaceExp.isLoaded = true;
            }
        } finally {
            IdentifyMarketplaceExp.isRequesting = false;
        }
        if (callback != null) {
            callback.invoke(ageFlag, regionFlag, symbol);
        }
    }
}
