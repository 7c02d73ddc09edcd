/*
 * Base for request steps: execute reads the permission names from the stored request context and
 * hands a copy of them to dispatch.
 */
package app.feed;

import java.util.Arrays;

public abstract class ContextPermissionRequest {
    public RequestContext request;

    public abstract void dispatch(RequestContext context, String... perms);

    public final void execute() {
        RequestContext ctx = request;
        String[] perms;
        if (ctx != null) {
            Object[] arr = ctx.getPermissions().toArray(new String[0]);
            if (arr == null) throw new NullCheckException((byte) 0);
            perms = (String[]) arr;
            if (perms == null) perms = new String[0];
        } else {
            // A null request still reaches dispatch, with a null context and an empty array, so
            // subclasses must handle both.
            perms = new String[0];
        }
        dispatch(ctx, Arrays.copyOf(perms, perms.length));
    }
}
