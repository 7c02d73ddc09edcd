/*
 * Keeps the marketplace currency symbol in a Keva store under one key, falling back to a default
 * symbol; both the default and the store are created lazily on first use.
 */
package app.feed;

import com.bytedance.keva.Keva;

/**
 * 货币符号仓库
 */
public final class MarketplaceCurrencyStore {

    /**
     * 符号
     */
    public static final LazyFactoryValue<String> currencySymbol = LazyFactory.lazy(StringTable.getInitializer(295));

    /**
     * 存储对象
     */
    public static final LazyFactoryValue<Keva> kevaStore = LazyFactory.lazy(StringTable.getInitializer(296));

    public static String getCurrencySymbol() {
        return currencySymbol.getValue();
    }

    public static Keva getKevaStore() {
        return kevaStore.getValue();
    }

    /**
     * 获取当前货币符号（兜底用默认符号）
     */
    public static String getSavedCurrencySymbol() {
        // Until setCurrencySymbol has stored a value, the default symbol is returned.
        return getKevaStore().getString("key_marketplace_currency_symbol", getCurrencySymbol());
    }

    public static void setCurrencySymbol(String currency) {
        // Overwrites the stored symbol, which later getSavedCurrencySymbol calls then return.
        getKevaStore().storeString("key_marketplace_currency_symbol", currency);
    }
}
