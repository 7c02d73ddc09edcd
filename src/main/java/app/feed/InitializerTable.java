package app.feed;

import com.bytedance.keva.KevaImpl;

import java.util.LinkedHashMap;

import kotlin.jvm.functions.Function0;

/** Initializers of lazy fields, handed out by number. */
public final class InitializerTable {
    private InitializerTable() {
    }

    @SuppressWarnings("unchecked")
    public static <T> Function0<T> get(int index) {
        Function0<?> function;
        switch (index) {
            case 268:
                // The zero-rating entrances grouped by entrance type; filled and cleared by the manager.
                function = LinkedHashMap::new;
                break;
            case 269:
                // The free-data store: shown status and data used.
                function = () -> KevaImpl.getRepo("free_data_repo", 0);
                break;
            case 270:
                // The zero-rating store: the stable entrance list.
                function = () -> KevaImpl.getRepo("zero_rating_repo", 0);
                break;
            default:
                throw new IllegalArgumentException("no function " + index);
        }
        return (Function0<T>) function;
    }
}
