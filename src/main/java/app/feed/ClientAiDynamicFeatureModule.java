/*
 * Declares the df_client_ai dynamic feature module, which depends on the module from
 * ServiceProviderK and is installed when the main fragment hides. It installs only when
 * CommentLazyValue holds true and the ServiceProviderK module is available. After install it runs
 * init, then loads ClientAiInitTaskImpl by reflection and calls tryInit while
 * CommentFlagHolder.enabled is still false.
 */
package app.feed;

import java.util.Collections;
import java.util.List;

public final class ClientAiDynamicFeatureModule extends EditSession {
    public ClientAiDynamicFeatureModule(byte b) {
    }

    @Override
    public final String getName() {
        return "df_client_ai";
    }

    @Override
    public final List<EditSession> getDependencies() {
        return Collections.singletonList(ServiceProviderK.get());
    }

    @Override
    public final List<InstallTrigger> getTriggers() {
        return Collections.singletonList(InstallTrigger.MAIN_FRAGMENT_HIDE);
    }

    @Override
    public final boolean shouldInstall() {
        // The flag is checked first, so the dependency's availability is only queried when the
        // flag is on.
        if (!((Boolean) CommentLazyValue.value.getValue()).booleanValue()) {
            return false;
        }
        return ServiceProviderK.get().isAvailable();
    }

    @Override
    public final void onInstalled() {
        init();
        if (!CommentFlagHolder.enabled) {
            // The static flag is set before the reflective call, so a failed tryInit is not
            // attempted again on a later install.
            CommentFlagHolder.enabled = true;
            try {
                Object instance = Class.forName("com.ss.android.ugc.aweme.clientai.ClientAiInitTaskImpl").newInstance();
                ((ClientAiInitTask) instance).tryInit();
            } catch (Throwable e) {
                // Initialization failures are ignored
            }
        }
    }

    public static final LazyFactoryValue moduleInfo = LazyFactory.create(StringTable.getArray(3));
}
