/*
 * Singleton that forwards every IUnloginDiggService call to the instance that
 * UnloginDiggService.getInstance() returned when the proxy was built. The extra isDiggShown method
 * answers through the same delegate call.
 */
package app.feed;

import com.ss.android.ugc.aweme.IUnloginDiggService;
import com.ss.android.ugc.aweme.guide.UnloginDiggService;

import java.util.List;

public final class UnloginDiggServiceProxy implements IUnloginDiggService {
    /**
     * Captured once in the constructor; the proxy keeps using this object for all later calls.
     */
    public final IUnloginDiggService service;

    public static final UnloginDiggServiceProxy INSTANCE;

    public UnloginDiggServiceProxy() {
        service = UnloginDiggService.getInstance();
    }

    @Override
    public final List<String> getDiggList() {
        return service.getDiggList();
    }

    @Override
    public final boolean isDiggEnabled() {
        return service.isDiggEnabled();
    }

    @Override
    public final boolean isDiggAllowed() {
        return service.isDiggAllowed();
    }

    @Override
    public final boolean isDiggBlocked() {
        return service.isDiggBlocked();
    }

    /** Whether signed-out likes count, as isDiggAllowed. */
    public final boolean isDiggShown() {
        return service.isDiggAllowed();
    }

    static {
        // Built during class initialization, so the delegate is fetched the first time this class
        // is used.
        INSTANCE = new UnloginDiggServiceProxy();
    }
}
