/*
 * Wraps a lazily created key-value store. The comma-separated set of unreported keys is kept under
 * "unreported_data_set", and each report's JSON is kept under its own key.
 */
package app.feed;

import com.bytedance.keva.Keva;

public final class UnreportedDataStore {

    public static final LazyFactoryValue kevaLazy = LazyFactory.create(IndexedLazyValueTable.getArray(194));

    public static Keva getKeva() {
        return (Keva) kevaLazy.getValue();
    }

    public static void saveUnreportedData(String data) {
        getKeva().storeString("unreported_data_set", data);
    }

    public static String loadUnreportedData() {
        return getKeva().getString("unreported_data_set", "");
    }

    /**
     * Null or empty keys return "" without touching the store; missing keys also read as "".
     */
    public static String getStringSafe(String key) {
        boolean invalid;
        if (key != null && key.length() != 0) {
            invalid = false;
        } else {
            invalid = true;
        }
        if (invalid) return "";
        return getKeva().getString(key, "");
    }

    public static void removeKey(String key) {
        if (key != null && key.length() != 0) {
            Keva keva = getKeva();
            keva.erase(key);
        }
    }
}
