/*
 * Describes an effect by its icon URL model, name and id, in a form that can be both parcelled and
 * Java-serialized. All three fields are final, so copy is the way to get a changed value, and
 * equals, hashCode and toString compare and print those three in getObjects order.
 */
package com.ss.android.ugc.aweme.creativetool.model.adapter;

import app.feed.FormatUtils;
import app.feed.SimpleEffectCreator;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.base.model.UrlModel;

import java.io.Serializable;
import java.util.Objects;

public final class SimpleEffect implements Parcelable, Serializable {

    public static final Parcelable.Creator<SimpleEffect> CREATOR = new SimpleEffectCreator();
    public final UrlModel iconUrl;
    public final String name;
    public final String id;

    public SimpleEffect(UrlModel iconUrl, String name, String id) {
        this.iconUrl = iconUrl;
        this.name = name;
        this.id = id;
    }

    private Object[] getObjects() {
        return new Object[]{iconUrl, name, id};
    }

    public final UrlModel component1() {
        return this.iconUrl;
    }

    public final String component2() {
        return this.name;
    }

    public final String component3() {
        return this.id;
    }

    /**
     * Returns a new instance built only from the arguments; this object is left unchanged.
     */
    public final SimpleEffect copy(UrlModel iconUrl, String name, String id) {
        return new SimpleEffect(iconUrl, name, id);
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SimpleEffect)) {
            return false;
        }
        return FormatUtils.arrayEquals(((SimpleEffect) o).getObjects(), this.getObjects());
    }

    @Override
    public final int hashCode() {
        return Objects.hash(this.getObjects());
    }

    @Override
    public final String toString() {
        return FormatUtils.format("SimpleEffect:%s,%s,%s", this.getObjects());
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The icon is written with writeSerializable instead of as a Parcelable, so UrlModel must
        // be Serializable, and the reader must take the icon first, then the name, then the id.
        parcel.writeSerializable(this.iconUrl);
        parcel.writeString(this.name);
        parcel.writeString(this.id);
    }
}
