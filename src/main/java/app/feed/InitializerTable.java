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
            case 139:
                // EmojiTextProcessor: the shared EmojiCompat, used once the emoji font is set up.
                function = androidx.emoji2.text.EmojiCompat::get;
                break;
            case 273:
                // ZeroRatingConnectHelper.lazyDelegate: the one helper SingletonAccess casts the value to.
                function = () -> new ZeroRatingConnectHelper((byte) 0);
                break;
            case 752:
                // DataSaverGridLayout.columnThreshold (px): wider layouts take the larger sizes. No
                // value for it appears in the tree; this is the width the larger sizes need for five
                // items and their padding (5 x 62dp + 2 x 12dp = 334dp).
                function = () -> Integer.valueOf(DpConverter.toPx(Integer.valueOf(334)));
                break;
            case 748:
            case 749:
            case 750:
                // LazyHolderA/B/C.value: nothing in the tree reads these holders and no key or type
                // is tied to them, so there is no value to give (null rather than throwing).
                function = () -> null;
                break;
            case 747:
                // SignedOutDownloadModeHolder: how signed-out downloads are counted, the registered int
                // "unlogin_download_frequency_v2" (0, not limited, when unset).
                function = () -> ABTestManager.getInt(true, "unlogin_download_frequency_v2", 0);
                break;
            default:
                throw new IllegalArgumentException("no function " + index);
        }
        return (Function0<T>) function;
    }
}
