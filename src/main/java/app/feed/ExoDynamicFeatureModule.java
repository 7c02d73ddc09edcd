/*
 * Declares the df_exo dynamic feature module, which has no dependencies and is installed when the
 * main activity stops. It installs only when AppEnvironmentHolder.isGooglePlay() holds and boot
 * has finished, and then when ExoFeatureFlag's mode is 2 or the flag reports support.
 */
package app.feed;

import com.ss.android.ugc.aweme.service.impl.DynamicFeatureServiceImpl;

import java.util.Collections;
import java.util.List;

public final class ExoDynamicFeatureModule extends EditSession {
    public ExoDynamicFeatureModule(byte b) {
    }

    @Override
    public final String getName() {
        return "df_exo";
    }

    @Override
    public final List<EditSession> getDependencies() {
        return EmptyList.INSTANCE;
    }

    @Override
    public final void configure(InstallConfig config) {
        super.configure(config);
        // After base configuration, init runs immediately if DynamicFeatureServiceImpl already has
        // an instance.
        if (DynamicFeatureServiceImpl.getInstance() != null) {
            init();
        }
    }

    @Override
    public final List<InstallTrigger> getTriggers() {
        return Collections.singletonList(InstallTrigger.MAIN_ACTIVITY_STOP);
    }

    @Override
    public final boolean shouldInstall() {
        if (!AppEnvironmentHolder.isGooglePlay()) {
            return false;
        }
        if (!BootStateManager.isBootFinished()) {
            return false;
        }
        int mode = ExoFeatureFlag.getMode();
        // Mode 2 installs without checking isSupported; any other mode defers to that check.
        if (mode == 2) {
            return true;
        }
        return ExoFeatureFlag.isSupported();
    }

    public static final LazyFactoryValue moduleInfo = LazyFactory.create(StringTable.getArray(15));
}
