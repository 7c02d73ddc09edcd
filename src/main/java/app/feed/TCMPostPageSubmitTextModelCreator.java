package app.feed;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.creativetool.tcm.model.TCMPostPageSubmitTextModel;

/**
 * Reads a TCMPostPageSubmitTextModel in the order writeToParcel wrote it.
 */
public final class TCMPostPageSubmitTextModelCreator implements Parcelable.Creator<TCMPostPageSubmitTextModel> {
    @Override
    public TCMPostPageSubmitTextModel createFromParcel(Parcel in) {
        return new TCMPostPageSubmitTextModel(in.readString(), in.readString());
    }

    @Override
    public TCMPostPageSubmitTextModel[] newArray(int size) {
        return new TCMPostPageSubmitTextModel[size];
    }
}
