/*
 * Log dependency whose debug, info, verbose, warning and error calls all discard their tag,
 * message and throwable, so nothing is written.
 */
package app.feed;

import com.bytedance.ies.android.base.runtime.depend.IALogDepend;

public final class EmptyLogDepend implements IALogDepend {
    @Override
    public final void d(String str, String str2) {
    }

    @Override
    public final void e(String str, String str2, Throwable th) {
    }

    @Override
    public final void i(String str, String str2) {
    }

    @Override
    public final void v(String str, String str2) {
    }

    @Override
    public final void w(String str, String str2, Throwable th) {
    }
}
