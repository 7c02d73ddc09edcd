package app.feed;

import java.util.Collections;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * The dynamic feature module "df_vk": the VK sharing module (PlatformNameMapper: platform "vk" is module "df_vk"). AppInitializer
 * registers the one instance held by moduleInfo; it needs no other module and has no install
 * triggers of its own.
 */
public final class ModuleProviderLm extends EditSession {
    public static final Lazy<ModuleProviderLm> moduleInfo = LazyKt.lazy(ModuleProviderLm::new);

    @Override
    public final String getName() {
        return "df_vk";
    }

    @Override
    public final List<EditSession> getDependencies() {
        return Collections.emptyList();
    }
}
