/*
 * Exposes a String from a lazy value and counts it as set only when TextUtils.isEmpty finds it
 * neither null nor zero-length.
 */
package app.feed;

import android.text.TextUtils;

public final class ResolvedStringConfig {

    public static final LazyFactoryValue lazyValue = LazyFactory
        .lazy(StringTable.getEntry(258));

    public static final String getResolvedString() {
        return (String) lazyValue.getValue();
    }

    public static boolean isResolvedStringSet() {
        return !TextUtils.isEmpty(getResolvedString());
    }

}
