/*
 * Parcelable creator that rebuilds a HybridSchemaParam by reading its fields one after another
 * from a Parcel. Parcel values carry no field names, so the exact order and kind of each read here
 * is the format and must match the order in which the fields were written. Inserting, removing or
 * swapping one read shifts every later field. Four encodings appear: an int for the container
 * kind, strings, single bytes for plain booleans, and readValue for nullable boxed Boolean and
 * Integer fields.
 */
package app.feed;

import android.os.Parcel;
import android.os.Parcelable;

import com.bytedance.lynx.hybrid.param.HybridSchemaParam;

public final class HybridSchemaParamCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel in) {
        // Constructed with UNKNOWN only to satisfy the constructor; the next read overwrites the
        // kind.
        HybridSchemaParam result = new HybridSchemaParam(HybridContainerKind.UNKNOWN);
        // The kind travels as its ordinal, so 0 maps to the first constant in declaration order.
        // Reordering HybridContainerKind changes the meaning of stored parcels, and an
        // out-of-range int throws ArrayIndexOutOfBoundsException.
        result.LJL = HybridContainerKind.values()[in.readInt()];
        // For these string fields a null read is replaced with an empty string, so they never end
        // up null. The same pattern repeats for the other defaulted strings below.
        String s = in.readString();
        if (s == null) s = "";
        result.L = s;
        s = in.readString();
        if (s == null) s = "";
        result.LBL = s;
        s = in.readString();
        if (s == null) s = "";
        result.LC = s;
        {
            // boolean.class.getClassLoader() is null for a primitive class. Any read value that is
            // not a Boolean is turned into null, so these fields are tri-state: true, false or
            // unset.
            Object pb = in.readValue(boolean.class.getClassLoader());
            if (!(pb instanceof Boolean)) {
                pb = null;
            }
            result.LCC = (Boolean) pb;
        }
        {
            Object pb = in.readValue(boolean.class.getClassLoader());
            if (!(pb instanceof Boolean)) {
                pb = null;
            }
            result.LCCII = (Boolean) pb;
        }
        {
            Object pb = in.readValue(boolean.class.getClassLoader());
            if (!(pb instanceof Boolean)) {
                pb = null;
            }
            result.LCI = (Boolean) pb;
        }
        {
            Object pb = in.readValue(boolean.class.getClassLoader());
            if (!(pb instanceof Boolean)) {
                pb = null;
            }
            result.LD = (Boolean) pb;
        }
        {
            Object pb = in.readValue(boolean.class.getClassLoader());
            if (!(pb instanceof Boolean)) {
                pb = null;
            }
            result.LF = (Boolean) pb;
        }
        {
            // Same nullable pattern for Integer: a missing or non-Integer value leaves the field
            // null rather than 0.
            Object pb = in.readValue(int.class.getClassLoader());
            if (!(pb instanceof Integer)) {
                pb = null;
            }
            result.LFF = (Integer) pb;
        }
        {
            Object pb = in.readValue(boolean.class.getClassLoader());
            if (!(pb instanceof Boolean)) {
                pb = null;
            }
            result.LFFFF = (Boolean) pb;
        }
        {
            Object pb = in.readValue(boolean.class.getClassLoader());
            if (!(pb instanceof Boolean)) {
                pb = null;
            }
            result.LFFL = (Boolean) pb;
        }
        {
            Object pb = in.readValue(boolean.class.getClassLoader());
            if (!(pb instanceof Boolean)) {
                pb = null;
            }
            result.LFFLLL = (Boolean) pb;
        }
        {
            Object pb = in.readValue(boolean.class.getClassLoader());
            if (!(pb instanceof Boolean)) {
                pb = null;
            }
            result.LFI = (Boolean) pb;
        }
        // Unlike the defaulted strings, these two fields keep a null read as null.
        result.LFLL = in.readString();
        result.LI = in.readString();
        // Plain booleans take one byte each, and any nonzero byte reads as true: 1 or 2 both give
        // true, and 0 gives false.
        result.LICI = in.readByte() != 0;
        {
            Object pb = in.readValue(int.class.getClassLoader());
            if (!(pb instanceof Integer)) {
                pb = null;
            }
            result.LII = (Integer) pb;
        }
        s = in.readString();
        if (s == null) s = "";
        result.LIII = s;
        s = in.readString();
        if (s == null) s = "";
        result.LIIII = s;
        result.LIIIII = in.readByte() != 0;
        result.LIIIIZ = in.readString();
        result.LIIIIZZ = in.readByte() != 0;
        result.LIIIJJLL = in.readByte() != 0;
        {
            Object pb = in.readValue(boolean.class.getClassLoader());
            if (!(pb instanceof Boolean)) {
                pb = null;
            }
            result.LIIIL = (Boolean) pb;
        }
        result.LIIILL = in.readByte() != 0;
        s = in.readString();
        if (s == null) s = "";
        result.LIIJILLL = s;
        s = in.readString();
        if (s == null) s = "";
        result.LIIJJILLDILLLLLILLLLLLLLLLLLLLL = s;
        {
            Object pb = in.readValue(int.class.getClassLoader());
            if (!(pb instanceof Integer)) {
                pb = null;
            }
            result.LIIL = (Integer) pb;
        }
        {
            Object pb = in.readValue(int.class.getClassLoader());
            if (!(pb instanceof Integer)) {
                pb = null;
            }
            result.LIILI = (Integer) pb;
        }
        s = in.readString();
        if (s == null) s = "";
        result.LIILII = s;
        // Primitive int fields are read as raw ints with no null marker, so they cannot be left
        // unset.
        result.LIILIIL = in.readInt();
        result.LIILL = in.readInt();
        result.LIILLL = in.readByte() != 0;
        result.LIILLLL = in.readByte() != 0;
        s = in.readString();
        if (s == null) s = "";
        result.LIILLLLL = s;
        result.LIILLLLZ = in.readInt();
        result.LIILLZLL = in.readByte() != 0;
        result.LIILLZZLZ = in.readByte() != 0;
        result.LIILZ = in.readInt();
        result.LIILZL = in.readInt();
        s = in.readString();
        if (s == null) s = "";
        result.LIILZLLZLZ = s;
        result.LIILZZ = in.readByte() != 0;
        result.LIILZZL = in.readByte() != 0;
        result.LIIZ = in.readInt();
        result.LIIZI = in.readByte() != 0;
        s = in.readString();
        if (s == null) s = "";
        result.LIIZZ = s;
        result.LIJ = in.readByte() != 0;
        result.LIJJLLII = in.readInt();
        result.LILII = in.readByte() != 0;
        result.LILIIL = in.readByte() != 0;
        result.LILIILZ = in.readByte() != 0;
        result.LILJ = in.readInt();
        result.LILJIZ = in.readInt();
        result.LILL = in.readInt();
        result.LILZIL = in.readInt();
        result.LILLJLLLLZ = in.readByte() != 0;
        result.LILLLJL = in.readByte() != 0;
        s = in.readString();
        if (s == null) s = "";
        result.LILLLL = s;
        s = in.readString();
        if (s == null) s = "";
        result.LILLLLJL = s;
        result.LILLLLL = in.readByte() != 0;
        result.LILLLLLL = in.readString();
        result.LILLLZ = in.readByte() != 0;
        result.LILLZLZ = in.readByte() != 0;
        result.LILLZ = in.readByte() != 0;
        result.LILZ = in.readInt();
        s = in.readString();
        if (s == null) s = "";
        result.LILZL = s;
        s = in.readString();
        if (s == null) s = "";
        result.LILZZ = s;
        result.LILZZL = in.readByte() != 0;
        result.LILZZLLZ = in.readByte() != 0;
        result.LILZZLLZL = in.readByte() != 0;
        result.LISBI = in.readByte() != 0;
        result.LIILZZLLZ = in.readByte() != 0;
        result.LIZ = in.readByte() != 0;
        result.LIZZ = in.readByte() != 0;
        result.LJ = in.readByte() != 0;
        result.LJI = in.readByte() != 0;
        result.LJIII = in.readByte() != 0;
        return result;
    }

    @Override
    public final Object[] newArray(int size) {
        // Typed array required by the Parcelable.Creator contract; its elements start as null.
        return new HybridSchemaParam[size];
    }
}
