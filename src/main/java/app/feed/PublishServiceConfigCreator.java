/*
 * Parcelable creator for PublishServiceConfig. It reads a PublishContext and then an int flag,
 * mapping 0 to false and any other value to true. newArray returns a typed array of the requested
 * length.
 */
package app.feed;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.creativetool.integration.config.PublishServiceConfig;
import com.ss.android.ugc.aweme.creativetool.publish.PublishContext;

public final class PublishServiceConfigCreator implements Parcelable.Creator {
    public final Object createFromParcel(Parcel parcel) {
        PublishContext publishContext = PublishContext.CREATOR.createFromParcel(parcel);
        boolean flag = true;
        if (parcel.readInt() == 0) {
            flag = false;
        }
        return new PublishServiceConfig(publishContext, flag);
    }

    public final Object[] newArray(int i) {
        Object[] objArr = new PublishServiceConfig[i];
        return objArr;
    }
}
