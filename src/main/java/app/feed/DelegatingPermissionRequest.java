package app.feed;

import java.util.Arrays;

public final class DelegatingPermissionRequest extends PermissionRequest2 {
    public final PermissionRequest2 delegate;

    public DelegatingPermissionRequest(PermissionRequest2 delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void dispatch(RequestContext context, String... perms) {
        // Forwards a copy, so the delegate cannot change the caller's array.
        delegate.dispatch(context, Arrays.copyOf(perms, perms.length));
    }
}
