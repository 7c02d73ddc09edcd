/*
 * Holds a list of FilterItemModel entries and gives it value equality, a hash, a text form and
 * Parcel writing. equals, hashCode and toString all work from the one-element array built by
 * hashFields, so the list alone decides identity. findSelectedItem scans the same list for the
 * first item whose filterFrom marks it as selected.
 */
package com.ss.android.ugc.aweme.creativetool.filter;

import app.FilterContextCreator;
import app.feed.FormatUtils;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.Iterator;
import java.util.List;
import java.util.Objects;

public final class FilterContext implements Parcelable {
    public static final Creator<FilterContext> CREATOR = new FilterContextCreator();
    @SerializedName("filter_context_items")
    public final List<FilterItemModel> filterItems;

    private Object[] hashFields() {
        return new Object[]{this.filterItems};
    }

    public int describeContents() {
        return 0;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof FilterContext)) {
            return false;
        }
        return FormatUtils.arrayEquals(((FilterContext) o).hashFields(), hashFields());
    }

    public int hashCode() {
        // Objects.hash receives the field array as its varargs array, so the result is the hash of
        // the list inside that array.
        return Objects.hash(hashFields());
    }

    public String toString() {
        return FormatUtils.format2("FilterContext:%s", hashFields());
    }

    public void writeToParcel(Parcel parcel, int flags) {
        List<FilterItemModel> list = this.filterItems;
        // The count goes first so a reader knows how many items follow. Items are written inline
        // without class names, so they must be rebuilt as FilterItemModel. The list must be
        // non-null here, because size() is called on it.
        parcel.writeInt(list.size());
        for (FilterItemModel item : list) {
            item.writeToParcel(parcel, 0);
        }
    }

    public FilterContext(List<FilterItemModel> list) {
        this.filterItems = list;
    }

    // Returns the first item whose filterFrom is 1, or null if there is none.
    public final FilterItemModel findSelectedItem() {
        Iterator it = this.filterItems.iterator();
        while (true) {
            if (!it.hasNext()) {
                return null;
            }
            Object next = it.next();
            // Later matches are ignored: for filterFrom values 0, 1, 1 the element at index 1 is
            // returned.
            if (((FilterItemModel) next).filterFrom == 1) {
                return (FilterItemModel) next;
            }
        }
    }
}
