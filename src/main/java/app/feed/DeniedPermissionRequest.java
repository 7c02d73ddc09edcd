/*
 * Reports every permission it receives as denied to the context's listener, and does nothing when
 * the context or its listener is null.
 */
package app.feed;

import java.util.Arrays;

public final class DeniedPermissionRequest extends ContextPermissionRequest {
    @Override
    public final void dispatch(RequestContext context, String... perms) {
        if (context == null) return;
        PermissionListener listener = context.getListener();
        if (listener == null) return;
        listener.onDenied(ListUtils.asList(Arrays.copyOf(perms, perms.length)));
    }
}
