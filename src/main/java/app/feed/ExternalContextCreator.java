/*
 * Rebuilds an ExternalContext from a Parcel in a fixed field order. The challenge, effect and
 * replace-music context are read with readParcelable using this class's loader, so each carries
 * its own type information in the stream. The remaining fields are read through their CREATOR
 * after an int presence marker and stay null when that marker is 0.
 */
package app.feed;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.creativetool.common.model.ExternalContext;
import com.ss.android.ugc.aweme.creativetool.common.model.MusicSegmentInfo;
import com.ss.android.ugc.aweme.creativetool.common.model.VideoSegmentInfo;
import com.ss.android.ugc.aweme.creativetool.duet.DuetContext;
import com.ss.android.ugc.aweme.creativetool.edit.EditContext;
import com.ss.android.ugc.aweme.creativetool.model.AVChallenge;
import com.ss.android.ugc.aweme.creativetool.model.AVEffect;
import com.ss.android.ugc.aweme.creativetool.model.edit.ReplaceMusicContext;
import com.ss.android.ugc.aweme.creativetool.prop.PropContext;

import java.util.ArrayList;

public final class ExternalContextCreator implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel parcel) {
    ArrayList videoSegments;
    // The class loader is passed so the platform can resolve the concrete Parcelable class named
    // in the stream.
    AVChallenge challenge = (AVChallenge) parcel.readParcelable(ExternalContext.class.getClassLoader());

    MusicSegmentInfo musicSegmentInfo = parcel.readInt() != 0 ? MusicSegmentInfo.CREATOR.createFromParcel(parcel): null;

    // Null when the marker is 0; otherwise the next int is the element count and exactly that many
    // segments follow.
    if (parcel.readInt() != 0) {
      int readInt = parcel.readInt();
      videoSegments = new ArrayList(readInt);
      while (readInt != 0) {
        videoSegments.add(VideoSegmentInfo.CREATOR.createFromParcel(parcel));
        readInt += -1;
      }
    } else {
      videoSegments = null;
    }
    AVEffect aVEffect = (AVEffect) parcel.readParcelable(
      ExternalContext.class.getClassLoader());
    DuetContext duetContext = (DuetContext) ((parcel.readInt() != 0) ? DuetContext.CREATOR.createFromParcel(
      parcel) : null);
    PropContext propContext = (PropContext) (
      (parcel.readInt() != 0) ? PropContext.CREATOR.createFromParcel(parcel) : null
    );
    EditContext editContext = (EditContext) (
      (parcel.readInt() != 0) ? EditContext.CREATOR.createFromParcel(
        parcel) : null);
    ReplaceMusicContext replaceMusicContext = (ReplaceMusicContext) parcel.readParcelable(
      ExternalContext.class.getClassLoader());
    // Every value is read into a local before construction, so the constructor's argument order
    // has no effect on the parcel layout.
    return new ExternalContext(challenge,
      musicSegmentInfo,
      videoSegments,
      aVEffect,
      duetContext,
      propContext,
      editContext,
      replaceMusicContext);
  }

  @Override
  public final Object[] newArray(int i) {
    return new ExternalContext[i];
  }
}
