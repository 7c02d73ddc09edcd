package app.feed;

import java.util.Collections;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * The dynamic feature module "df_wallpaper": the live wallpaper module (looked up by name in LiveWallpaperManager and DfWallpaperServiceProvider). AppInitializer
 * registers the one instance held by moduleInfo; it needs no other module and has no install
 * triggers of its own.
 */
public final class ModuleProviderLl extends EditSession {
    public static final Lazy<ModuleProviderLl> moduleInfo = LazyKt.lazy(ModuleProviderLl::new);

    @Override
    public final String getName() {
        return "df_wallpaper";
    }

    @Override
    public final List<EditSession> getDependencies() {
        return Collections.emptyList();
    }
}
