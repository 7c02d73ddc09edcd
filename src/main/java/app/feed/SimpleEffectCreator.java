/*
 * Rebuilds a SimpleEffect from a serialized UrlModel followed by two strings.
 */
package app.feed;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.base.model.UrlModel;
import com.ss.android.ugc.aweme.creativetool.model.adapter.SimpleEffect;

public final class SimpleEffectCreator implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel parcel) {
    // The serialized object is cast to UrlModel, so any other type throws ClassCastException,
    // while a null stays null.
    UrlModel urlModel = (UrlModel) parcel.readSerializable();

    return new SimpleEffect(urlModel, parcel.readString(), parcel.readString());
  }

  @Override
  public final Object[] newArray(int size) {
    return new SimpleEffect[size];
  }
}
