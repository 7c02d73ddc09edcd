/*
 * Rebuilds a DuetContext from a Parcel. It reads a parcelable duet item, an int flag with an
 * optional DuetItemModel, an int, and an int read as a boolean.
 */
package app.feed;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.creativetool.duet.DuetContext;
import com.ss.android.ugc.aweme.creativetool.duet.DuetItemModel;
import com.ss.android.ugc.aweme.creativetool.model.AVDuetItem;

public final class DuetContextCreator implements Parcelable.Creator<DuetContext> {
    @Override
    public final DuetContext createFromParcel(Parcel parcel) {
        // Java evaluates these arguments left to right, which fixes the read order. A zero flag
        // means no DuetItemModel follows, and a non-zero final int becomes true.
        return new DuetContext((AVDuetItem) parcel.readParcelable(DuetContext.class.getClassLoader()), parcel.readInt() == 0 ? null : DuetItemModel.CREATOR.createFromParcel(parcel), parcel.readInt(), parcel.readInt() != 0);
    }

    @Override
    public final DuetContext[] newArray(int size) {
        return new DuetContext[size];
    }
}
