/*
 * Holds per-user marketplace settings. The constructor opens a Keva repo named marketplace_keva_
 * followed by the user id (for example, user 42 uses marketplace_keva_42). It also stores the key
 * names for the age flag, region flag, currency symbol and last modify time.
 */
package app.feed;

import com.bytedance.keva.Keva;
import com.bytedance.keva.KevaImpl;

public final class MarketplaceConfig {

    public static MarketplaceConfig instance;

    public final String userId;
    public final String kevaPrefix;
    public final String keyAgeEnable;
    public final String keyRegionEnable;
    public final String keyCurrencySymbol;
    public final String keyLastModifyTime;
    public final Keva repo;


    public MarketplaceConfig(String userId) {

        String repoName = "marketplace_keva_" + userId;
        Keva repo = KevaImpl.getRepo(repoName, 0);

        this.userId = userId;
        this.kevaPrefix = "marketplace_keva_";
        this.keyAgeEnable = "is_marketplace_age_enable";
        this.keyRegionEnable = "is_marketplace_region_enable";
        this.keyCurrencySymbol = "currency_symbol";
        this.keyLastModifyTime = "last_modify_time";
        this.repo = repo;

    }

}
