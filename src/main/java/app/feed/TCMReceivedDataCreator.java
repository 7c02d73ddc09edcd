package app.feed;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.creativetool.tcm.model.TCMPostPageSubmitTextModel;
import com.ss.android.ugc.aweme.creativetool.tcm.model.TCMReceivedData;

/**
 * Reads a TCMReceivedData in the order writeToParcel wrote it; booleans come as 1 or 0, and a
 * 0 before the submit text means it was null.
 */
public final class TCMReceivedDataCreator implements Parcelable.Creator<TCMReceivedData> {
    @Override
    public TCMReceivedData createFromParcel(Parcel in) {
        String tcmParams = in.readString();
        int brandOrganicType = in.readInt();
        int brandedContentType = in.readInt();
        String campaignInfo = in.readString();
        boolean adsOnly = in.readInt() != 0;
        boolean adsAuthorization = in.readInt() != 0;
        boolean accountAdSettingsOpen = in.readInt() != 0;
        String deliverableId = in.readString();
        TCMPostPageSubmitTextModel submitText = in.readInt() != 0 ? TCMPostPageSubmitTextModel.CREATOR.createFromParcel(in) : null;
        return new TCMReceivedData(tcmParams, brandOrganicType, brandedContentType, campaignInfo, adsOnly, adsAuthorization, accountAdSettingsOpen, deliverableId, submitText);
    }

    @Override
    public TCMReceivedData[] newArray(int size) {
        return new TCMReceivedData[size];
    }
}
