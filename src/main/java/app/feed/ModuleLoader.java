/*
 * Strategy that gives a LoadResult for a named module, using a version provider.
 */
package app.feed;

import android.content.Context;

public interface ModuleLoader {
    LoadResult load(Context context, String str, ModuleVersionProvider moduleVersionProvider);
}
