/*
 * Value key for a service binding. It is the HashMap key in ConnectionManagerImpl, so identical
 * requests share one binding. equals and hashCode both depend only on the action, the package
 * name, the flags and the content-provider choice, so two keys built from the same four values
 * land on the same entry. CONTENT_URI is the content authority ServiceConnectionState queries to
 * resolve an intent when useContentProvider is set.
 */
package app.feed;

import android.net.Uri;

import java.util.Arrays;

/**
 * Key identifying a service to bind to.
 */
public final class GmsServiceBindKey {

    public static final Uri CONTENT_URI;

    public final String action;

    public final boolean useContentProvider;

    public final String packageName;

    public final int flags;

    static {
        Uri.Builder scheme = new Uri.Builder().scheme("content");
        scheme.authority("com.google.android.gms.chimera");
        CONTENT_URI = scheme.build();
    }

    public GmsServiceBindKey(String action, String packageName, int flags, boolean useContentProvider) {
        Preconditions.checkNotNull(action);
        this.action = action;
        Preconditions.checkNotNull(packageName);
        this.packageName = packageName;
        this.flags = flags;
        this.useContentProvider = useContentProvider;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (!(obj instanceof GmsServiceBindKey)) {
            return false;
        }
        GmsServiceBindKey other = (GmsServiceBindKey) obj;

        return java.util.Objects.equals(this.action, other.action)
                && java.util.Objects.equals(this.packageName, other.packageName)
                && this.flags == other.flags
                && this.useContentProvider == other.useContentProvider;
    }

    @Override
    public final int hashCode() {
        // The extra null slot is the same for every key, so the hash still varies only with the
        // four fields that equals compares.
        return Arrays.hashCode(new Object[]{this.action, this.packageName, null,
                Integer.valueOf(this.flags), Boolean.valueOf(this.useContentProvider)});
    }

    @Override
    public final String toString() {
        // Returns the action when one is set.
        if (action != null) return action;
        Preconditions.checkNotNull((Object) null);
        throw new NullPointerException("flattenToString");
    }
}
