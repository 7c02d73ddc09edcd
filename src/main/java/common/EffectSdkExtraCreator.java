package common;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.creativetool.effects.EffectExtraPl;
import com.ss.android.ugc.aweme.creativetool.effects.EffectSdkExtra;
import com.ss.android.ugc.aweme.creativetool.effects.EffectSdkExtraVl;

public final class EffectSdkExtraCreator implements Parcelable.Creator<EffectSdkExtra> {
    @Override
    public final EffectSdkExtra createFromParcel(Parcel parcel) {
        // pl and vl each follow an int flag (nonzero: present), then the two strings.
        EffectExtraPl pl = parcel.readInt() != 0 ? EffectExtraPl.CREATOR.createFromParcel(parcel) : null;
        EffectSdkExtraVl vl = parcel.readInt() != 0 ? EffectSdkExtraVl.CREATOR.createFromParcel(parcel) : null;
        return new EffectSdkExtra(pl, vl, parcel.readString(), parcel.readString());
    }

    @Override
    public final EffectSdkExtra[] newArray(int size) {
        return new EffectSdkExtra[size];
    }
}
