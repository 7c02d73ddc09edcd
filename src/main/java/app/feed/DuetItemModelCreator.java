package app.feed;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.creativetool.duet.DuetItemModel;
import com.ss.android.ugc.aweme.creativetool.effects.EffectSdkExtra;

import java.util.List;

/**
 * Reads a DuetItemModel in write order: id, icon, path, layout, safety status list, the effect
 * extra behind a 1/0 marker, then the resource id.
 */
public final class DuetItemModelCreator implements Parcelable.Creator<DuetItemModel> {
    @Override
    public DuetItemModel createFromParcel(Parcel parcel) {
        String duetId = parcel.readString();
        String icon = parcel.readString();
        String path = parcel.readString();
        String duetLayout = parcel.readString();
        List<String> safetyStatus = parcel.createStringArrayList();
        EffectSdkExtra effectSdkExtra = parcel.readInt() != 0 ? EffectSdkExtra.CREATOR.createFromParcel(parcel) : null;
        return new DuetItemModel(duetId, icon, path, duetLayout, safetyStatus, effectSdkExtra, parcel.readString());
    }

    @Override
    public DuetItemModel[] newArray(int size) {
        return new DuetItemModel[size];
    }
}
