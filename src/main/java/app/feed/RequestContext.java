package app.feed;

import androidx.fragment.app.Fragment;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * One permission request: the names asked for, the listener told the outcome, and (weakly) the
 * headless fragment that asks the system.
 */
public class RequestContext {
    public final List<String> permissions;
    public final PermissionListener listener;
    public WeakReference<Fragment> fragmentRef;

    public RequestContext(List<String> permissions, PermissionListener listener) {
        this.permissions = permissions;
        this.listener = listener;
    }

    public List<String> getPermissions() {
        return permissions;
    }

    public PermissionListener getListener() {
        return listener;
    }
}
