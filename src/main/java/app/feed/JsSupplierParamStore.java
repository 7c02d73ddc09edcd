package app.feed;

/**
 * Parameter store with one extra supplied value, used for scoped lookups.
 */
public interface JsSupplierParamStore extends JsParamStore {
    Object getSupplied();
}
