package app.feed;

import com.bytedance.ies.android.base.runtime.depend.IALogDepend;
import com.bytedance.ies.android.base.runtime.depend.IAppLogDepend;
import com.ss.android.ugc.aweme.utils.GsonProvider;
import com.ss.android.ugc.aweme.utils.GsonProviderFactory;

import kotlin.jvm.functions.Function0;

/**
 * What event logging depends on: the app-log dependency a host may register (null means the
 * default thread pool), and the shared Gson through instance.
 */
public final class AppLogDependProvider {
    public static volatile IAppLogDepend depend;
    public static final Function0<GsonProvider> instance = GsonProviderFactory::getGsonProvider;
    /** The log dependency a host may register; null until one is. */
    public static volatile IALogDepend logDepend;

    private AppLogDependProvider() {
    }

    public static IAppLogDepend getDepend() {
        return depend;
    }

    public static IAppLogDepend get() {
        return depend;
    }

    public static IALogDepend getLogDepend() {
        return logDepend;
    }
}
