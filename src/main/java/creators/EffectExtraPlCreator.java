package creators;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.creativetool.effects.EffectExtraPl;

public final class EffectExtraPlCreator implements Parcelable.Creator<EffectExtraPl> {
    @Override
    public final EffectExtraPl createFromParcel(Parcel parcel) {
        // Read in EffectExtraPl.writeToParcel's order; an int 1 before a nullable value says it is present.
        Integer albumFilter = parcel.readInt() != 0 ? Integer.valueOf(parcel.readInt()) : null;
        Integer minCount = parcel.readInt() != 0 ? Integer.valueOf(parcel.readInt()) : null;
        Integer maxCount = parcel.readInt() != 0 ? Integer.valueOf(parcel.readInt()) : null;
        Integer defaultNum = parcel.readInt() != 0 ? Integer.valueOf(parcel.readInt()) : null;
        java.util.List<String> uploadImagePath = parcel.createStringArrayList();
        java.util.List<String> alg = parcel.createStringArrayList();
        String relation = parcel.readString();
        String imgK = parcel.readString();
        Boolean loading = parcel.readInt() != 0 ? Boolean.valueOf(parcel.readInt() != 0) : null;
        Boolean guide = parcel.readInt() != 0 ? Boolean.valueOf(parcel.readInt() != 0) : null;
        return new EffectExtraPl(albumFilter, minCount, maxCount, defaultNum, uploadImagePath, alg,
                relation, imgK, loading, guide);
    }

    @Override
    public final EffectExtraPl[] newArray(int size) {
        return new EffectExtraPl[size];
    }
}
