/*
 * Renders a Bundle as text through DumpUtils.dumpBundle; input that is not a Bundle throws
 * ClassCastException.
 */
package app.feed;

import android.os.Bundle;

public final class BundleStringifier implements TypedStringifier<Bundle> {
    @Override
    public final String convert(Object obj) {
        return DumpUtils.dumpBundle((Bundle) obj);
    }
}
