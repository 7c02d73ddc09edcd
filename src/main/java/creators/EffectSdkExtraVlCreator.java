package creators;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.creativetool.effects.EffectSdkExtraVl;

public final class EffectSdkExtraVlCreator implements Parcelable.Creator<EffectSdkExtraVl> {
    @Override
    public final EffectSdkExtraVl createFromParcel(Parcel parcel) {
        // Read in EffectSdkExtraVl.writeToParcel's order; an int 1 before a nullable value says it is present.
        java.util.List<String> multiVPath = parcel.createStringArrayList();
        java.util.List<String> multiAPath = parcel.createStringArrayList();
        String vPath = parcel.readString();
        String uploadVideoPath = parcel.readString();
        Long uploadVideoDuration = parcel.readInt() != 0 ? Long.valueOf(parcel.readLong()) : null;
        Long editClipStart = parcel.readInt() != 0 ? Long.valueOf(parcel.readLong()) : null;
        Long editClipEnd = parcel.readInt() != 0 ? Long.valueOf(parcel.readLong()) : null;
        Float editRotate = parcel.readInt() != 0 ? Float.valueOf(parcel.readFloat()) : null;
        java.util.List<String> alg = parcel.createStringArrayList();
        String relation = parcel.readString();
        String imgK = parcel.readString();
        Boolean loading = parcel.readInt() != 0 ? Boolean.valueOf(parcel.readInt() != 0) : null;
        Boolean guide = parcel.readInt() != 0 ? Boolean.valueOf(parcel.readInt() != 0) : null;
        return new EffectSdkExtraVl(multiVPath, multiAPath, vPath, uploadVideoPath, uploadVideoDuration,
                editClipStart, editClipEnd, editRotate, alg, relation, imgK, loading, guide);
    }

    @Override
    public final EffectSdkExtraVl[] newArray(int size) {
        return new EffectSdkExtraVl[size];
    }
}
