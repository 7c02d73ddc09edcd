/*
 * Gives local and remote version numbers for a named module, and the remote lookup takes a boolean
 * flag.
 */
package app.feed;

import android.content.Context;

public interface ModuleVersionProvider {
    int getLocalVersion(Context context, String str);

    int getRemoteVersion(Context context, String str, boolean z);
}
