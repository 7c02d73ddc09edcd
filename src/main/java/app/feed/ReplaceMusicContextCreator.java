/*
 * Rebuilds ReplaceMusicContext objects from a Parcel for Android's Parcelable mechanism.
 */
package app.feed;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.creativetool.model.edit.ReplaceMusicContext;

public final class ReplaceMusicContextCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // The two strings are read and passed in this order, so the parcel must hold them in the
        // same sequence.
        return new ReplaceMusicContext(parcel.readString(), parcel.readString());
    }

    @Override
    public final Object[] newArray(int i9) {
        return new ReplaceMusicContext[i9];
    }
}
