/*
 * Answers x.getIMConfig on the IO thread by passing the raw bridge params to the IM service
 * singleton and returning the map it builds as the result.
 */
package app.feed;

import com.ss.android.ugc.aweme.im.service.IMServiceImpl;

public final class GetImConfigMethod extends BaseBridgeMethod2 {
    public final String name = "x.getIMConfig";

    @Override
    public ThreadType getThreadType() {
        return ThreadType.IO;
    }

    @Override
    public String getName() {
        return this.name;
    }

    @Override
    public void handle(MapReader params, MapListener callback, BridgeRuntime scope) {
        sendResult(callback, IMServiceImpl.getInstance().buildParams(params), "");
    }
}
