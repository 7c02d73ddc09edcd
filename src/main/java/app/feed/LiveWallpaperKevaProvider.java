/*
 * A supplier that opens the keva_repo_live_wallpaper_api Keva repository with mode 0.
 * LiveWallpaperKevaStore passes it to LazyFactory.create.
 */
package app.feed;

import com.bytedance.keva.Keva;
import com.bytedance.keva.KevaImpl;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LiveWallpaperKevaProvider extends Lambda<Keva> implements Function0<Keva> {
    public LiveWallpaperKevaProvider() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Keva invoke() {
        Keva repo = KevaImpl.getRepo("keva_repo_live_wallpaper_api", 0);
        return repo;
    }
}
