/*
 * Bridge method that reads the requested keys and, if a current Aweme is set on EventBusPoster,
 * hands the keys, that Aweme and the callback to a runnable executed off the main thread.
 */
package app.feed;

import Y.ARunnableS1S0300000_1;

import com.ss.android.ugc.aweme.feed.model.Aweme;

import java.util.Collection;
import java.util.LinkedHashMap;

public final class CurrentAwemePartInfoMethod extends BaseBridgeMethod2 {
    public static LazyFactoryValue keyCache = LazyFactory.create(StringTable.get(185));

    @Override
    public final void handle(MapReader bridgeParams, MapListener sendResultCallback, BridgeRuntime bridgeRuntime) {
        Collection<String> collection;
        ArrayReader keysArray = bridgeParams.getArray("keys");
        if (keysArray != null) {
            collection = (Collection) keysArray.toList();
        } else {
            collection = null;
        }
        // Only a keys array that is present but empty is rejected with code -3; an absent array
        // leaves collection null and still proceeds, so a call with no keys param reaches the
        // runnable with null.
        if (collection != null && (collection == null || collection.isEmpty())) {
            BaseBridgeMethod2.sendResponse(sendResultCallback, -3, "Missing info_list param", new LinkedHashMap());
            return;
        }
        Aweme aweme = EventBusPoster.currentAweme;
        // When no current Aweme is set, the reply uses code 0 instead of an error code.
        if (aweme == null) {
            BaseBridgeMethod2.sendResponse(sendResultCallback, 0, "Current aweme == null", new LinkedHashMap());
        } else {
            OffMainThreadRunner.runOrPost(new ARunnableS1S0300000_1(collection, aweme, sendResultCallback, 3), new ExposeCallbackHandler(sendResultCallback, 52));
        }
    }

    @Override
    public final String getName() {
        return "x.currentAwemePartInfo";
    }

    @Override
    public final ThreadType getThreadType() {
        return ThreadType.IO;
    }
}
