/*
 * Declares the df_commonmonitor dynamic feature module, which gives a null dependency list and is
 * installed when the main fragment hides. On install it binds ICommonmoniotrService through
 * CommonMonitorServiceFactory in EmptyRegistryHolder's registry and then initializes the
 * ICommonmoniotrServiceImpl singleton.
 */
package app.feed;

import com.ss.android.ugc.aweme.commonmonitor.ICommonmoniotrServiceImpl;
import com.ss.android.ugc.aweme.commonmonitor.api.ICommonmoniotrService;

import java.util.Collections;
import java.util.List;

public final class CommonMonitorDynamicFeatureModule extends EditSession {
    public CommonMonitorDynamicFeatureModule(byte b) {
    }

    @Override
    public final String getName() {
        return "df_commonmonitor";
    }

    @Override
    public final List<EditSession> getDependencies() {
        // Returns null where the other modules here return EmptyList.INSTANCE, so code that reads
        // this list must handle null.
        return null;
    }

    @Override
    public final List<InstallTrigger> getTriggers() {
        return Collections.singletonList(InstallTrigger.MAIN_FRAGMENT_HIDE);
    }

    @Override
    public final boolean shouldInstall() {
        // Install depends only on CommonMonitorModuleFeatureGate.
        if (!CommonMonitorModuleFeatureGate.isEnabled()) {
            return false;
        }
        return true;
    }

    @Override
    public final void onInstalled() {
        EmptyRegistryHolder.registry.bind(ICommonmoniotrService.class, CommonMonitorServiceFactory.INSTANCE).get();
        ICommonmoniotrServiceImpl.getInstance().init();
    }

    @Override
    public final void onNotInstalled() {
        // Defers entirely to the base class, so a missing module adds no work of its own.
        super.onNotInstalled();
    }

    public static final LazyFactoryValue moduleInfo = LazyFactory.create(StringTable.getArray(12));
}
