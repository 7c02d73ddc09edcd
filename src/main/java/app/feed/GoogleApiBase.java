package app.feed;

import android.content.Context;

/**
 * A client of one Play services API: the context it runs in, the API descriptor, the options
 * given for it (null when the API takes none) and its settings.
 */
public abstract class GoogleApiBase<O extends ScopeRoot> {
    public final Context context;
    public final Api<O> api;
    public final O options;
    public final GoogleApiSettings settings;

    public GoogleApiBase(Context context, Api<O> api, O options, GoogleApiSettings settings) {
        this.context = context.getApplicationContext();
        this.api = api;
        this.options = options;
        this.settings = settings;
    }
}
