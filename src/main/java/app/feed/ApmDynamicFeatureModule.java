/*
 * Declares the df_apm dynamic feature module, which has no dependencies and is installed when the
 * main fragment hides. On install it binds IApmService through ApmServiceFactory in
 * EmptyRegistryHolder's registry and then initializes ApmServiceImp.
 */
package app.feed;

import com.ss.android.ugc.aweme.language.IApmService;
import com.ss.android.ugc.aweme.service.impl.ApmServiceImp;

import java.util.Collections;
import java.util.List;

public final class ApmDynamicFeatureModule extends EditSession {
    /**
     * Mutable static returned by getName, so reassigning it changes the name every instance
     * reports.
     */
    public static String moduleName = "df_apm";

    public ApmDynamicFeatureModule(byte b) {
    }

    @Override
    public final String getName() {
        return moduleName;
    }

    @Override
    public final List<EditSession> getDependencies() {
        return EmptyList.INSTANCE;
    }

    @Override
    public final List<InstallTrigger> getTriggers() {
        return Collections.singletonList(InstallTrigger.MAIN_FRAGMENT_HIDE);
    }

    @Override
    public final void onInstalled() {
        EmptyRegistryHolder.registry.bind(IApmService.class, ApmServiceFactory.INSTANCE).get();
        ApmServiceImp.init();
    }

    public static final LazyFactoryValue moduleInfo = LazyFactory.create(StringTable.getArray(14));
}
