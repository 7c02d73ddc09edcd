/*
 * A supplier that fetches the edit session registered as df_wallpaper from CommandDispatcher.
 * LiveWallpaperManager passes it to LazyFactory.create.
 */
package app.feed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DfWallpaperServiceProvider extends Lambda<EditSession> implements Function0<EditSession> {
    public DfWallpaperServiceProvider() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final EditSession invoke() {
        EditSession session = CommandDispatcher.get("df_wallpaper");
        return session;
    }
}
