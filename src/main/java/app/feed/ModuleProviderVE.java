package app.feed;

import java.util.List;

/**
 * The video-editing engine's dynamic feature module, the module the client AI module depends on
 * (ClientAiDynamicFeatureModule installs only once this one is available). It has no dependencies
 * of its own and installs on the default triggers. Its split name appears nowhere in the tree, so
 * it is named after the module ("df_ve"); it is not df_editor, whose absence AabCamChecker reads as
 * the tools being built in.
 */
public final class ModuleProviderVE extends EditSession {
    public ModuleProviderVE(byte b) {
    }

    @Override
    public final String getName() {
        return "df_ve";
    }

    @Override
    public final List<EditSession> getDependencies() {
        return EmptyList.INSTANCE;
    }

    public static final LazyFactoryValue moduleInfo = LazyFactory.create(() -> new ModuleProviderVE((byte) 0));
}
