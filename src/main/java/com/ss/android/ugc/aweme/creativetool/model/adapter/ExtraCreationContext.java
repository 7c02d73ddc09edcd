/*
 * Holds an enabled switch and an optional TcmContext for a creation flow, parcelled as an int for
 * the switch followed by a presence-flagged TcmContext. Equality, hashing and toString use only
 * those two values.
 */
package com.ss.android.ugc.aweme.creativetool.model.adapter;

import app.feed.ExtraCreationContextCreator;
import app.feed.FormatUtils;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.creativetool.tcm.model.TcmContext;

import java.util.Objects;

public final class ExtraCreationContext implements Parcelable {

    public static final Parcelable.Creator<ExtraCreationContext> CREATOR = new ExtraCreationContextCreator();
    public boolean enabled;
    public TcmContext tcmContext;
    /**
     * Set on the context the record page builds when it returns to an edit that was already open
     * (RecordLogicFragment.goToEdit). Not parcelled, and not part of equals.
     */
    public boolean isEditBack;

    public ExtraCreationContext() {
        // The mask 3 has bit 0 set, so this context starts enabled: 3 & 1 = 1, which forces true
        // whatever the boolean says.
        this(false, 3);
    }

    /**
     * Only bit 0 of defaultMask is read: when it is set, enabled becomes true; otherwise the given
     * boolean is kept, so mask 2 with false yields false. tcmContext always starts null.
     */
    public ExtraCreationContext(boolean enabled, int defaultMask) {
        this((defaultMask & 1) != 0 ? true : enabled, null);
    }

    public ExtraCreationContext(boolean enabled, TcmContext tcmContext) {
        this.enabled = enabled;
        this.tcmContext = tcmContext;
    }

    private Object[] getObjects() {
        return new Object[]{enabled, tcmContext};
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
        if (!(o instanceof ExtraCreationContext)) {
            return false;
        }
        return FormatUtils.arrayEquals(((ExtraCreationContext) o).getObjects(), getObjects());
    }

    @Override
    public final int hashCode() {
        return Objects.hash(getObjects());
    }

    @Override
    public final String toString() {
        return FormatUtils.format("ExtraCreationContext:%s,%s", getObjects());
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The boolean is stored as an int, 1 for true and 0 for false, ahead of the flagged
        // TcmContext.
        parcel.writeInt(enabled ? 1 : 0);
        TcmContext value = tcmContext;
        if (value != null) {
            parcel.writeInt(1);
            value.writeToParcel(parcel, 0);
        } else {
            parcel.writeInt(0);
        }
    }
}
