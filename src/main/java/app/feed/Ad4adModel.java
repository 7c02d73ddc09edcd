/*
 * Gson-mapped promotion data for a feed item, which also sorts the item into one of three ad
 * types. Equality, hashing and toString share one field snapshot built by getFieldValues, so the
 * three always agree. The text and tagText fields are left out of that snapshot and do not affect
 * equality.
 */
package app.feed;

import com.google.gson.annotations.SerializedName;
import com.ss.android.ugc.aweme.feed.model.Aweme;

import java.io.Serializable;
import java.util.Objects;

public final class Ad4adModel implements Serializable {

    @SerializedName("is_promote_new")
    public boolean isPromoteNew;

    @SerializedName("promotion_label")
    public String promotionLabel;

    @SerializedName("why_this_ad")
    public String whyThisAd;

    /** The disclaimer text shown under a promoted item (AdDisclaimerPresenter); null when absent. */
    public String text;

    /** The tag label shown on the promoted item's tag row (TagLayout); null when absent. */
    public String tagText;

    /**
     * Snapshot order is promotionLabel, whyThisAd, isPromoteNew. It fills the four %s slots of
     * toString in that order, so keep the format string in step with any change here.
     */
    private Object[] getFieldValues() {
        return new Object[]{promotionLabel, whyThisAd, isPromoteNew, false};
    }

    /**
     * Returns 1 when isPromoteNew is false, whatever aweme holds. Otherwise it returns 3 if aweme,
     * its awemeRawAd or that ad's advId is null, and 2 only when all three are present. Example: a
     * promoted item with awemeRawAd null gives 3.
     */
    public final int getAdType(Aweme aweme) {
        if (!isPromoteNew) {
            return 1;
        }
        return (aweme == null || aweme.awemeRawAd == null || aweme.awemeRawAd.advId == null) ? 3 : 2;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof Ad4adModel)) return false;
        return FormatUtils.arrayEquals(((Ad4adModel) other).getFieldValues(), getFieldValues());
    }

    @Override
    public final int hashCode() {
        return Objects.hash(getFieldValues());
    }

    @Override
    public final String toString() {
        return FormatUtils.format2("Ad4adModel:%s,%s,%s,%s", getFieldValues());
    }
}
