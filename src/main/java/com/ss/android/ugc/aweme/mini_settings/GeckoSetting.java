/*
 * An immutable settings value that Gson maps from enable_gecko, enable_backup_cdn and prefix_list,
 * with positional component accessors and a copy method.
 */
package com.ss.android.ugc.aweme.mini_settings;

import app.feed.FormatUtils;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Objects;

public final class GeckoSetting {
    @SerializedName("enable_gecko")
    public final boolean enableGecko;
    @SerializedName("enable_backup_cdn")
    public final boolean enableBackupCdn;
    @SerializedName("prefix_list")
    public final List<String> prefixList;

    public GeckoSetting(boolean enableGecko, boolean enableBackupCdn,
                        List<String> prefixList) {
        this.enableGecko = enableGecko;
        this.enableBackupCdn = enableBackupCdn;
        this.prefixList = prefixList;
    }

    /**
     * The fixed field order shared by equals, hashCode and toString, so the three always agree.
     */
    private Object[] getObjects() {
        return new Object[]{enableGecko, enableBackupCdn, prefixList};
    }

    public final boolean component1() {
        return enableGecko;
    }

    public final boolean component2() {
        return enableBackupCdn;
    }

    public final List<String> component3() {
        return prefixList;
    }

    public final GeckoSetting copy(boolean enableGecko, boolean enableBackupCdn,
                                   List<String> prefixList) {
        return new GeckoSetting(enableGecko, enableBackupCdn, prefixList);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GeckoSetting)) {
            return false;
        }
        // Two settings are compared through FormatUtils.arrayEquals over the same ordered arrays.
        return FormatUtils.arrayEquals(((GeckoSetting) obj).getObjects(),
                getObjects());
    }

    public final int hashCode() {
        // The array becomes Objects.hash's varargs array, so the hash is taken over its three
        // elements rather than over the array object.
        return Objects.hash(getObjects());
    }

    public final String toString() {
        // Formats the three values in order after the GeckoSetting: prefix.
        return FormatUtils.format2("GeckoSetting:%s,%s,%s", getObjects());
    }
}
