package app;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.creativetool.filter.FilterContext;
import com.ss.android.ugc.aweme.creativetool.filter.FilterItemModel;

import java.util.ArrayList;
import java.util.List;

/** Reads a FilterContext: the item count, then that many items written inline. */
public final class FilterContextCreator implements Parcelable.Creator<FilterContext> {
    @Override
    public FilterContext createFromParcel(Parcel parcel) {
        int count = parcel.readInt();
        List<FilterItemModel> items = new ArrayList<>(count);
        for (int i = 0; i < count; i++) {
            items.add(FilterItemModel.CREATOR.createFromParcel(parcel));
        }
        return new FilterContext(items);
    }

    @Override
    public FilterContext[] newArray(int size) {
        return new FilterContext[size];
    }
}
