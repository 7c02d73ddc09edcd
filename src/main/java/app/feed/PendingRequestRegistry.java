/*
 * Static registry of in-flight calls keyed by request id, plus a two-way alias table linking an
 * external id to a registered id. cancelRequest cancels a call reached directly or through its
 * alias, and removeRequest clears the call and both alias entries.
 */
package app.feed;

import java.util.concurrent.ConcurrentHashMap;

public final class PendingRequestRegistry {
    public static final ConcurrentHashMap<String, ApiCall<String>> pendingRequests = new ConcurrentHashMap<>();
    // maps each linked id to its partner, in both directions
    public static final ConcurrentHashMap<String, String> requestAliases = new ConcurrentHashMap<>();

    /**
     * Does nothing unless actualId already has a registered call, so register must run before
     * linkAlias.
     */
    public static void linkAlias(String externalId, String actualId) {
        if (PendingRequestRegistry.pendingRequests.get(actualId) == null) {
            return;
        }
        PendingRequestRegistry.requestAliases.put(externalId, actualId);
        PendingRequestRegistry.requestAliases.put(actualId, externalId);
    }

    /**
     * When called with an alias rather than a registered id, only the two alias entries are
     * removed.
     */
    public static void removeRequest(String mainRequestId) {
        PendingRequestRegistry.pendingRequests.remove(mainRequestId);
        String aliasId = PendingRequestRegistry.requestAliases.get(mainRequestId);
        if (aliasId != null) {
            PendingRequestRegistry.requestAliases.remove(mainRequestId);
            PendingRequestRegistry.requestAliases.remove(aliasId);
        }
    }

    /**
     * Example: after linkAlias("ext", "a1"), cancelRequest("ext") finds no call under ext, follows
     * the alias to a1, cancels that call and clears a1 and both alias entries.
     */
    public static boolean cancelRequest(String requestId) {
        if (requestId.length() == 0) {
            return false;
        }
        ApiCall<String> call = PendingRequestRegistry.pendingRequests.get(requestId);
        if (call != null) {
            call.cancel();
            PendingRequestRegistry.removeRequest(requestId);
            return true;
        }
        Object aliasId = PendingRequestRegistry.requestAliases.get(requestId);
        if (aliasId == null) {
            return false;
        }
        call = PendingRequestRegistry.pendingRequests.get(aliasId);
        if (call != null) {
            call.cancel();
            PendingRequestRegistry.removeRequest(((String) aliasId));
        }
        // Returns true once an alias exists, even if its call has already been removed.
        return true;
    }

    public static void register(String requestId, ApiCall<String> call) {
        PendingRequestRegistry.pendingRequests.put(requestId, call);
    }
}
