package app.feed;

import java.util.List;

/**
 * Gives both the full list of requests and the pending ones.
 */
public interface PermissionRequestGroup {
    List<PermissionRequest2> getRequests();
    List<PermissionRequest2> getPendingRequests();
}
