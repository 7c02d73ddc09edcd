// Stand-in for the outside hybrid container (HybridKit): the bridge service a container falls back
// to for a bridge call it cannot serve.
package com.bytedance.lynx.hybrid.bridge;

//
// The type parameters stand for the container's router, request and failure callback types, so
// this stand-in names none of the app's classes; an implementation gives them.
public interface IBridgeServiceApi<R, Q, F> {
    /**
     * Serves a bridge call the container could not serve itself (a downgrade). The stand-in
     * container has no bridge handlers of its own, so by default no downgraded call is served.
     */
    default void onDownGrade(R router, Q request, F failureCallback) {
    }
}
