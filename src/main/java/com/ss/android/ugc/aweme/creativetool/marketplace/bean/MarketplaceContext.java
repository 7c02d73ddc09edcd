/*
 * Parcelable value object mapped by Gson, with four nullable marketplace fields. equals, hashCode
 * and toString all work over one properties array. A new field must be added there and to
 * writeToParcel, at the same position in both.
 */
package com.ss.android.ugc.aweme.creativetool.marketplace.bean;

import app.feed.FormatUtils;
import app.feed.MarketplaceContextCreator;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public final class MarketplaceContext implements Parcelable {
    public static final Parcelable.Creator<MarketplaceContext> CREATOR = new MarketplaceContextCreator();
    @SerializedName("category")
    public Integer category;
    @SerializedName("condition")
    public Integer condition;
    @SerializedName("current_price")
    public Long currentPrice;
    @SerializedName("item_marketplace")
    public Integer itemMarketplace;

    public MarketplaceContext() {
        this(null, null, null, null);
    }

    /**
     * The arguments run itemMarketplace, currentPrice, condition, category, which is not the order
     * the fields are declared in. The no-argument constructor leaves all four null.
     */
    public MarketplaceContext(Integer num, Long l, Integer num2, Integer num3) {
        this.itemMarketplace = num;
        this.currentPrice = l;
        this.condition = num2;
        this.category = num3;
    }

    private Object[] properties() {
        return new Object[]{this.itemMarketplace, this.currentPrice, this.condition, this.category};
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MarketplaceContext)) {
            return false;
        }
        return FormatUtils.arrayEquals(((MarketplaceContext) obj).properties(), properties());
    }

    @Override
    public int hashCode() {
        // The array is spread as varargs, so this equals Arrays.hashCode over the four values,
        // with each null hashing as 0.
        return Objects.hash(properties());
    }

    @Override
    public String toString() {
        return FormatUtils.format2("MarketplaceContext:%s,%s,%s,%s", properties());
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Each field is written as a presence flag: 1 followed by its value, or 0 alone. With only
        // currentPrice null, the parcel holds 1,v,0,1,v,1,v, in properties order.
        Integer num = this.itemMarketplace;
        if (num != null) {
            parcel.writeInt(1);
            parcel.writeInt(num.intValue());
        } else {
            parcel.writeInt(0);
        }
        Long l = this.currentPrice;
        if (l != null) {
            parcel.writeInt(1);
            parcel.writeLong(l.longValue());
        } else {
            parcel.writeInt(0);
        }
        Integer num2 = this.condition;
        if (num2 != null) {
            parcel.writeInt(1);
            parcel.writeInt(num2.intValue());
        } else {
            parcel.writeInt(0);
        }
        Integer num3 = this.category;
        if (num3 != null) {
            parcel.writeInt(1);
            parcel.writeInt(num3.intValue());
            return;
        }
        parcel.writeInt(0);
    }
}
