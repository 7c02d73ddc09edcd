/*
 * Rebuilds an EditPreviewInfo from a Parcel in the writer's order: a counted list of video
 * segments and a required preview config, then a mix of optional parts behind markers and required
 * ones.
 */
package app.feed;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.audiorecord.AudioRecorderParam;
import com.ss.android.ugc.aweme.creativetool.common.model.EditPreviewConfig;
import com.ss.android.ugc.aweme.creativetool.common.model.EditPreviewInfo;
import com.ss.android.ugc.aweme.creativetool.common.model.MusicSegmentInfo;
import com.ss.android.ugc.aweme.creativetool.common.model.SegmentClipInfo;
import com.ss.android.ugc.aweme.creativetool.common.model.VideoSegmentInfo;
import com.ss.android.ugc.aweme.creativetool.effects.EffectsItem;
import com.ss.android.ugc.aweme.creativetool.photomode.model.ImageAlbumData;

import java.util.ArrayList;

public final class EditPreviewInfoCreator implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel parcel) {
    // The segment list has no presence marker, so it is never null; a count of 0 yields an empty
    // list.
    int count = parcel.readInt();
    ArrayList segments = new ArrayList(count);
    while (true) {

      if (count == 0)break;
      else {
        segments.add(VideoSegmentInfo.CREATOR.createFromParcel(parcel));
        count += -1;
      }

    }

    // Read unconditionally, so the writer must always include a preview config at this point.
    EditPreviewConfig previewConfig = EditPreviewConfig.CREATOR.createFromParcel(parcel);

    MusicSegmentInfo musicSegmentInfo = (parcel.readInt() != 0) ? MusicSegmentInfo.CREATOR.createFromParcel(parcel) : null;

    // Java evaluates these arguments left to right, so their order here is also the read order,
    // and swapping two of them would misread the parcel. The first SegmentClipInfo is always
    // present while the second sits behind a marker, and the audio recorder param uses
    // readParcelable, which reads its own type information.
    EditPreviewInfo editPreviewInfo = new EditPreviewInfo(

      segments,
      previewConfig,
      musicSegmentInfo,
      SegmentClipInfo.CREATOR.createFromParcel(parcel),
      (parcel.readInt() != 0) ? SegmentClipInfo.CREATOR.createFromParcel(parcel) : null,
      (AudioRecorderParam) parcel.readParcelable(EditPreviewInfo.class.getClassLoader()),
      (parcel.readInt() != 0) ? EffectsItem.CREATOR.createFromParcel(parcel) : null,
      (parcel.readInt() != 0) ? ImageAlbumData.CREATOR.createFromParcel(parcel) : null);

    return editPreviewInfo;
  }

  @Override
  public final Object[] newArray(int i) {
    return new EditPreviewInfo[i];
  }
}
