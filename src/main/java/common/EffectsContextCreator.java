package common;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.creativetool.effects.EffectsContext;
import com.ss.android.ugc.aweme.creativetool.effects.EffectsItem;

/** Reads an EffectsContext: its item is written inline with no presence flag. */
public final class EffectsContextCreator implements Parcelable.Creator<EffectsContext> {
    @Override
    public EffectsContext createFromParcel(Parcel parcel) {
        return new EffectsContext(EffectsItem.CREATOR.createFromParcel(parcel));
    }

    @Override
    public EffectsContext[] newArray(int size) {
        return new EffectsContext[size];
    }
}
