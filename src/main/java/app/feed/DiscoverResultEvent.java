/*
 * Callable that, when run, sends one nearby_transfer_discover_result log event with the first-time
 * flag and the nearby-friend and discovered counts, then returns Unit.
 */
package app.feed;

import com.ss.android.common.lib.AppLogNewUtils;

import java.util.concurrent.Callable;

import kotlin.Unit;

import org.json.JSONException;
import org.json.JSONObject;

public final class DiscoverResultEvent<V> implements Callable {
    /**
     * The constructor never sets this, so events report is_first as 1 unless a caller changes it
     * before call runs.
     */
    public boolean isFirst = true;
    public int friendsCount;
    public int discoveredCount;

    public DiscoverResultEvent(int friendsCount, int discoveredCount) {
        this.friendsCount = friendsCount;
        this.discoveredCount = discoveredCount;
    }

    @Override
    public final Object call() throws JSONException {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("is_first", this.isFirst ? 1 : 0);
        jsonObject.put("nearby_friends_cnt", this.friendsCount);
        jsonObject.put("discovered_cnt", this.discoveredCount);
        AppLogNewUtils.onEventV3("nearby_transfer_discover_result", jsonObject);
        return Unit.INSTANCE;
    }
}
