/*
 * Sets up the app's network stack. run registers global interceptors, builds a service
 * configuration with its plugins, and binds that configuration to the network implementation.
 * initSec2 initializes the security component, logs how long that took, and then releases any
 * threads waiting on lock. The initialized flag and the lock are the shared state between them.
 */
package app.feed;

import android.app.Application;
import android.content.Context;
import android.os.SystemClock;

import com.bytedance.ies.ugc.aweme.network.zstd.ZstdCompressInterceptor;
import com.bytedance.retrofit2.SsHttpCall;
import com.bytedance.ttnet.utils.RetrofitUtils;
import com.ss.android.ugc.aweme.net.HeaderReportInterceptor;
import com.ss.android.ugc.aweme.net.datasaver.LowImageResolutionInterceptor;
import com.ss.android.ugc.aweme.net.impl.InterceptorProviderImpl;
import com.ss.android.ugc.aweme.net.interceptor.UrlTransformInterceptorTTNet;
import com.ss.android.ugc.aweme.net.switchpath.SwitchPathInterceptor;
import com.ss.android.ugc.aweme.net.timeout.TTnetTimeoutInterceptor;
import com.ss.android.ugc.aweme.net.tttoken.TTTokenInterceptor;
import com.ss.android.ugc.aweme.network.INetwork;
import com.ss.android.ugc.aweme.profile.interceptor.UserInfoInterceptor;
import com.ss.android.ugc.aweme.sec.SecApiImpl;
import com.ss.android.ugc.aweme.utils.SecUidInterceptorTTNet;

import java.util.List;
import java.util.Objects;

import kotlin.jvm.functions.Function0;

import org.json.JSONException;
import org.json.JSONObject;

public final class NetworkInitTask implements Runnable {
    /**
     * Volatile so that readers outside the lock see true once it is set; only initSec2 writes it.
     */
    public volatile boolean initialized = false;
    /**
     * Monitor that initSec2 notifies once initialization is done.
     */
    public final Object lock = new Object();

    public final void initSec2(Context context, NetworkServiceConfig config) {
        long elapsedRealtime = SystemClock.elapsedRealtime();
        Function0 idProvider = _5Cf.get$arr$(801);
        // Security setup runs only in the main process; other processes still log a near-zero time
        // and release waiters.
        if (FeatureGate.isMainProcess(context)) {
            String appKey = config.appKey;
            // A null appKey or region becomes an empty string, so initSec always receives non-null
            // strings.
            if (appKey == null) {
                appKey = "";
            }
            String region = config.region;
            if (region == null) {
                region = "";
            }
            SecApiImpl.getInstance().initSec(context, (String) idProvider.invoke(), config.flags, appKey, region, true, new AccountInfoProvider(idProvider));
        }
        elapsedRealtime = SystemClock.elapsedRealtime() - elapsedRealtime;
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("sec_init_time", elapsedRealtime);
            jsonObject.put("network_init_opt_value", NetworkInitOptions.getNetworkInitOpt());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AsyncMonitor.log("sec_init_time", "", jsonObject);
        // Setting the flag and calling notifyAll inside the same synchronized block means a thread
        // that checks the flag under the lock and then waits cannot miss the wakeup.
        synchronized (this.lock) {
            this.initialized = true;
            this.lock.notifyAll();
        }
    }

    @Override
    public final void run() {
        RetrofitUtils.addInterceptor(new TTnetTimeoutInterceptor());
        RetrofitUtils.addInterceptor(new LowImageResolutionInterceptor());
        // The session-error chain goes the same way: the library hands it each API error.
        RetrofitUtils.addInterceptor(SessionExpiredInterceptor.getInstance());
        NetClientManager.qcEnabled = true;
        INetwork network = NetworkProvider.getNetwork();
        Application application = AppEnvironmentHolder.application;
        // Throws NullPointerException if the application is not yet set, before any configuration
        // is built.
        Objects.requireNonNull(application, "");
        ServiceConfigBuilder serviceConfigBuilder = new ServiceConfigBuilder(application);
        serviceConfigBuilder.hostConfig = HostDependImpl.INSTANCE;
        serviceConfigBuilder.dispatchConfig = DispatchDependImpl.INSTANCE;
        serviceConfigBuilder.region = AppEnvironmentHolder.channel;
        serviceConfigBuilder.appKey = AppEnvironmentHolder.appName;
        serviceConfigBuilder.flags = AppEnvironmentHolder.status;
        serviceConfigBuilder.configDepend = new NetworkConfigDepend();
        serviceConfigBuilder.executor = ThreadPools.getExecutor();
        serviceConfigBuilder.addPlugin(new SwitchPathInterceptor());
        serviceConfigBuilder.addPlugin(new SecUidInterceptorTTNet());
        serviceConfigBuilder.addPlugin(new UrlTransformInterceptorTTNet());
        // Provider interceptors go after the switch-path, sec-uid and URL-transform plugins and
        // before zstd compression, so their place in the chain falls between those; an empty list
        // adds nothing.
        List<Interceptor> interceptors = InterceptorProviderImpl.getInstance().getInterceptors();
        if (!ListUtils.isEmpty(interceptors)) {
            for (Interceptor interceptor : interceptors) {
                serviceConfigBuilder.addPlugin(interceptor);
            }
        }
        serviceConfigBuilder.addPlugin(new ZstdCompressInterceptor());
        serviceConfigBuilder.addPlugin(new TTTokenInterceptor());
        serviceConfigBuilder.addPlugin(new HeaderReportInterceptor());
        serviceConfigBuilder.addPlugin(new UserInfoInterceptor());
        SecApiImpl.getInstance().initTask();
        serviceConfigBuilder.nameProvider = _5Cf.get$arr$(802);
        serviceConfigBuilder.debugEnabledProvider = _5Cf.get$arr$(803);
        serviceConfigBuilder.pidProvider = _5Cf.get$arr$(804);
        // NetworkServiceConfig is built from the builder here, so every field and plugin above
        // must be set before this call.
        network.bindListener(new NetworkServiceConfig(serviceConfigBuilder), new StartupTaskRunner(this));
        // Request priority control is installed only in the main process, and only when the nearby
        // mode value is not 0.
        if (FeatureGate.isMainProcess(AppEnvironmentHolder.application) && !NearbyModeHolder.isDefaultMode()) {
            SsHttpCall.sPriorityControl = FeedPullTypeResolver.INSTANCE;
        }
    }
}
