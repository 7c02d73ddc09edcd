/*
 * Parcelable wrapper around an optional list of PropItemModel entries. equals, hashCode and
 * toString all go through a one-element array holding the list. writeToParcel writes the list
 * after a presence flag and a count.
 */
package com.ss.android.ugc.aweme.creativetool.prop;

import app.feed.FormatUtils;
import app.feed.PropContextCreator;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;
import java.util.Objects;

public final class PropContext implements Parcelable {
    public static final Parcelable.Creator<PropContext> CREATOR = new PropContextCreator();
    public final List<PropItemModel> props;

    /**
     * Leaves props null, which writeToParcel records as a single 0.
     */
    public PropContext() {
        this(null);
    }

    public PropContext(List<PropItemModel> props2) {
        this.props = props2;
    }

    private Object[] getObjects() {
        return new Object[]{this.props};
    }

    public final List<PropItemModel> component1() {
        return this.props;
    }

    /**
     * Builds a new context around the given list; this instance's list is not used.
     */
    public final PropContext copy(List<PropItemModel> list) {
        return new PropContext(list);
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PropContext)) {
            return false;
        }
        return FormatUtils.arrayEquals(((PropContext) obj).getObjects(), getObjects());
    }

    @Override
    public final int hashCode() {
        return Objects.hash(getObjects());
    }

    @Override
    public final String toString() {
        return FormatUtils.format2("PropContext:%s", getObjects());
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        List<PropItemModel> list = this.props;
        // A leading 1/0 marks whether the list is present.
        if (list != null) {
            dest.writeInt(1);
            // For a list of two models the layout is 1, 2, then each model's own fields in list
            // order. An empty list writes 1, 0 and nothing else.
            dest.writeInt(list.size());
            for (PropItemModel model : list) {
                model.writeToParcel(dest, 0);
            }
            return;
        }
        dest.writeInt(0);
    }
}
