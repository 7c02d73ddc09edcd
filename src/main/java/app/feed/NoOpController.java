/*
 * Supports no capability and ignores every request, returning 0 from execute and release where
 * CapabilityController returns 1.
 */
package app.feed;

import android.ss.com.vboost.CapabilityType;

public class NoOpController extends BaseController implements Controller {
    @Override
    public final Object execute(Request request) {
        return 0;
    }

    @Override
    public final boolean isSupported(CapabilityType capabilityType) {
        return false;
    }

    @Override
    public final Object release(Request request) {
        return 0;
    }
}
