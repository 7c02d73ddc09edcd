package app.feed;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.creativetool.publish.config.PublishSetting;

public final class PublishSettingCreator implements Parcelable.Creator {

    public PublishSettingCreator(byte b) {
    }

    @Override
    public final Object[] newArray(int i) {
        return new PublishSetting[i];
    }

    /**
     * Reads in write order: the constructor int, then allowMarketplace, then enabled. Any value other
     * than 1 reads as false.
     */
    @Override
    public final Object createFromParcel(Parcel parcel) {
        PublishSetting publishSetting = new PublishSetting(parcel.readInt());
        publishSetting.allowMarketplace = parcel.readInt() == 1;
        publishSetting.enabled = parcel.readInt() == 1;
        return publishSetting;
    }
}
