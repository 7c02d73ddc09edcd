/*
 * Supplies host details to the JS bridge: app id, name, version, device id, language, channel list
 * and executor, mostly read from app-wide holders. It also offers a blocking POST helper built on
 * RetrofitFactory.
 */
package app.feed;

import com.bytedance.ies.ugc.aweme.network.RetrofitFactory;
import com.ss.android.ugc.aweme.bullet.JsBridge2InitTask;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.Executor;

public final class JsBridgeConfig implements HostInfoProvider {

    public JsBridgeConfig() { }

    @Override
    public final NetworkPolicy getNetworkConfig() {
        return NetworkPolicy.US;
    }

    @Override
    public final void postBytes(String url, String contentType, byte[] body, final PostCallback callback) {
        try {
            JsBridge2InitTask.NetRequest request = RetrofitFactory.getInstance().createBuilder(url).create(JsBridge2InitTask.NetRequest.class);

            // A single header carries the caller's content type.
            List headers = new ArrayList<>();
            headers.add(new HttpHeader("Content-Type", contentType));

            String[] emptyStringArray = new String[0];
            ByteArrayBody requestBody = new ByteArrayBody(null, body, emptyStringArray);
            // The response body is cast to String, so a body of another type reaches onError as a
            // ClassCastException.
            callback.onSuccess((String) request.postBody(url, requestBody, headers).execute().body);
        } catch (Exception e) {
            e.printStackTrace();
            callback.onError(e);
        }
    }

    @Override
    public final int getAid() {
        return AppEnvironmentHolder.status;
    }

    @Override
    public final String getAppName() {
        return AppEnvironmentHolder.appName;
    }

    @Override
    public final String getAppVersion() {
        return AppEnvironmentHolder.businessVersionInfo.versionName;
    }

    @Override
    public final String getDeviceId() {
        return AppLogCache.getDeviceId();
    }

    @Override
    public final String getChannelKey() {
        // The channel key is the current app language, not a channel name.
        return AppLanguage.getLanguage();
    }

    @Override
    public final Collection<String> getChannels() {
        // A new list is built on each call, holding the single channel "webcast".
        List<String> list = new LinkedList<>();
        list.add("webcast");
        return list;
    }

    @Override
    public final JsBridgeHost getLogger() {
        // Each call creates a new PermissionStore.
        return new PermissionStore();
    }

    @Override
    public final Executor getExecutor() {
        return ThreadPools.getExecutor();
    }
}
