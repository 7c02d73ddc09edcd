/*
 * Forwards dispatch unchanged to the wrapped request, passing a fresh copy of the permission array
 * so the delegate cannot alter the caller's array.
 */
package app.feed;

import java.util.Arrays;

public final class DelegatingPermissionRequest extends ContextPermissionRequest {
    public final ContextPermissionRequest delegate;

    public DelegatingPermissionRequest(ContextPermissionRequest delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void dispatch(RequestContext context, String... perms) {
        delegate.dispatch(context, Arrays.copyOf(perms, perms.length));
    }
}
