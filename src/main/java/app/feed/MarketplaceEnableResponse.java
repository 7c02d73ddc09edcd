/*
 * Gson-mapped response with two int flags and a currency symbol, compared, hashed and printed by
 * value. The fields default to 0, 0 and an empty string.
 */
package app.feed;

import com.google.gson.annotations.SerializedName;
import com.ss.android.ugc.aweme.base.api.BaseResponse;

import java.util.Objects;

public final class MarketplaceEnableResponse extends BaseResponse {
    @SerializedName("age_enable")
    public final int ageEnable;
    @SerializedName("currency_symbol")
    public final String currencySymbol;
    @SerializedName("region_enable")
    public final int regionEnable;

    public MarketplaceEnableResponse() {
        this.ageEnable = 0;
        this.regionEnable = 0;
        this.currencySymbol = "";
    }

    private Object[] fieldValues() {
        // The order is ageEnable, regionEnable, currencySymbol, which is also the order toString
        // prints. equals and hashCode both read this same array.
        return new Object[]{Integer.valueOf(this.ageEnable), Integer.valueOf(this.regionEnable), this.currencySymbol};
    }

    @Override
    public final boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MarketplaceEnableResponse)) {
            return false;
        }
        return FormatUtils.arrayEquals(((MarketplaceEnableResponse) obj).fieldValues(), fieldValues());
    }

    @Override
    public final int hashCode() {
        return Objects.hash(fieldValues());
    }

    @Override
    public final String toString() {
        return FormatUtils.format2("MarketplaceEnableResp:%s,%s,%s", fieldValues());
    }
}
