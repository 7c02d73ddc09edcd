/*
 * Fills a service container for a hybrid container: the view's Context and any Spark page context
 * are stored weakly, and a token provider and result listener are stored strongly. It also builds
 * the bridge method table: it initializes the bullet service, then merges the registry's DEFAULT
 * and Spark method types into one concurrent map.
 */
package app.feed;

import android.content.Context;
import android.view.View;

import com.bytedance.hybrid.spark.SparkContext;
import com.ss.android.ugc.aweme.bullet.api.IBulletService;
import com.ss.android.ugc.aweme.bullet.impl.BulletServiceImpl;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class BulletServiceRegistry {
    public static final ServiceContainer provideServices(ServiceContainer serviceContainer, HybridContainer hybridContainer) {
        View containerView;
        Context context;
        // A Context entry is added only when the container, its view and that view's context are
        // all non-null.
        if (!(hybridContainer == null || (containerView = hybridContainer.getContainerView()) == null || (context = containerView.getContext()) == null)) {
            serviceContainer.putWeak(Context.class, context);
        }
        PageContext pageContext = hybridContainer != null ? hybridContainer.getPageContext() : null;
        if (!(pageContext instanceof SparkContext)) {
            // Non-Spark page contexts become null, and putWeak is still called with that null.
            pageContext = null;
        }
        serviceContainer.putWeak(SparkContext.class, (SparkContext) pageContext);
        // Both implementations are built even when hybridContainer is null.
        serviceContainer.putStrong(TokenProvider.class, new TokenProviderImpl(hybridContainer));
        serviceContainer.putStrong(ResultListener.class, new ResultListenerImpl(hybridContainer));
        return serviceContainer;
    }

    public static Map<String, Class<? extends BridgeMethod>> getBridgeMethods() {
        IBulletService service = BulletServiceImpl.getInstance();
        if (service != null) {
            // Initialization runs before the registry lookups, and only when an instance exists.
            service.initialize();
        }
        ConcurrentHashMap concurrentHashMap = new ConcurrentHashMap();
        Map lookupTypes = TypeRegistry.lookupTypes(BridgeRuntime.ALL, "DEFAULT");
        if (lookupTypes != null) {
            concurrentHashMap.putAll(lookupTypes);
        }
        Map lookupTypes2 = TypeRegistry.lookupTypes(BridgeRuntime.ALL, "Spark");
        if (lookupTypes2 != null) {
            // Spark types are merged after DEFAULT, so a name present in both maps to the Spark
            // class.
            concurrentHashMap.putAll(lookupTypes2);
        }
        return concurrentHashMap;
    }
}
