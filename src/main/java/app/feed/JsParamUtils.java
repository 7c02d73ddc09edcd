/*
 * Reads a parameter: with a non-empty scope and a supplier store it returns the supplied value and
 * ignores key; otherwise it calls getParam(key).
 */
package app.feed;

public final class JsParamUtils {
    public static Object resolveParam(JsParamStore store, String scope, String key) {
        if (scope != null && scope.length() != 0 && (store instanceof JsSupplierParamStore)) {
            return ((JsSupplierParamStore) store).getSupplied();
        }
        return store.getParam(key);
    }
}
