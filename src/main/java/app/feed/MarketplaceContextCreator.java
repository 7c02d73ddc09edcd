/*
 * Rebuilds a MarketplaceContext from a parcel by reading four optional fields in a fixed order:
 * item marketplace, current price, condition and category.
 */
package app.feed;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.creativetool.marketplace.bean.MarketplaceContext;

/**
 * MarketplaceContext 的 Parcelable.Creator；每个可空字段前有一个 int 标记（非 0 表示有值）。
 */
public final class MarketplaceContextCreator implements Parcelable.Creator<MarketplaceContext> {

    @Override
    public MarketplaceContext createFromParcel(Parcel input) {
        // Each field reads a flag int first. A flag of 0 yields null and reads no value, while a
        // flag of 1 followed by 25 yields 25. The read order must match the writer, or every later
        // field is misaligned.
        Integer itemMarketplace = (input.readInt() != 0) ? Integer.valueOf(input.readInt()) : null;
        Long currentPrice = (input.readInt() != 0) ? Long.valueOf(input.readLong()) : null;
        Integer condition = (input.readInt() != 0) ? Integer.valueOf(input.readInt()) : null;
        Integer category = (input.readInt() != 0) ? Integer.valueOf(input.readInt()) : null;
        return new MarketplaceContext(itemMarketplace, currentPrice, condition, category);
    }

    @Override
    public MarketplaceContext[] newArray(int size) {
        return new MarketplaceContext[size];
    }
}
