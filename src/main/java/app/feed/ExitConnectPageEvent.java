/*
 * Callable that, when run, sends one exit_nearby_transfer_connect_page log event with the stored
 * duration and three flags, writing each flag as 1 or 0.
 */
package app.feed;

import com.ss.android.common.lib.AppLogNewUtils;

import java.util.concurrent.Callable;

import kotlin.Unit;

import org.json.JSONException;
import org.json.JSONObject;

public final class ExitConnectPageEvent<V> implements Callable {
    public long duration;
    public boolean i_discovered;
    public boolean i_showed;
    public boolean i_connect;

    public ExitConnectPageEvent(long duration, boolean discovered, boolean showed, boolean connected) {
        this.duration = duration;
        this.i_discovered = discovered;
        this.i_showed = showed;
        this.i_connect = connected;
    }

    @Override
    public final Object call() throws JSONException {
        JSONObject jsonObject = new JSONObject();
        // Integer division by 1000 truncates, so a millisecond value becomes whole seconds: 2999
        // is reported as 2 and anything under 1000 as 0.
        jsonObject.put("duration", this.duration / ((long) 1000));
        jsonObject.put("i_discovered", this.i_discovered ? 1 : 0);
        jsonObject.put("i_showed", this.i_showed ? 1 : 0);
        jsonObject.put("i_connect", this.i_connect ? 1 : 0);
        AppLogNewUtils.onEventV3("exit_nearby_transfer_connect_page", jsonObject);
        return Unit.INSTANCE;
    }
}
