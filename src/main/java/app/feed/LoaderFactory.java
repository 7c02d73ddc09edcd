/*
 * An empty repoName returns SharedPrefStorage.Companion.get(context); any other name builds a new
 * KevaStorage for that name.
 */
package app.feed;

import android.content.Context;

public final class LoaderFactory {

    public static final JsParamStore createLoader(Context context, String repoName) {
        if (repoName.length() == 0) {
            return SharedPrefStorage.Companion.get(context);
        }
        return new KevaStorage(repoName);
    }
}
