/*
 * Exposes two lists of request steps: all requests and those still pending.
 */
package app.feed;

import java.util.List;

public interface PermissionRequestGroup {
    List<ContextPermissionRequest> getRequests();
    List<ContextPermissionRequest> getPendingRequests();
}
