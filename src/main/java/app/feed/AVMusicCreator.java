package app.feed;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.creativetool.model.AVMusic;
import com.ss.android.ugc.aweme.creativetool.model.MusicBeatsInfo;
import com.ss.android.ugc.aweme.creativetool.model.MusicTrimInfo;

public final class AVMusicCreator implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel parcel) {
    // Read in AVMusic.writeToParcel's order; an int 1 before a nullable value says it is present.
    String musicId = parcel.readString();
    String uri = parcel.readString();
    String name = parcel.readString();
    String author = parcel.readString();
    long duration = parcel.readLong();
    long shootDuration = parcel.readLong();
    String album = parcel.readString();
    String categoryId = parcel.readString();
    String musicOrigin = parcel.readString();
    long musicBeginTime = parcel.readLong();
    long musicEndTime = parcel.readLong();
    MusicTrimInfo trimInfo = parcel.readInt() != 0 ? MusicTrimInfo.CREATOR.createFromParcel(parcel) : null;
    String musicCover = parcel.readString();
    Integer collectStat = parcel.readInt() != 0 ? Integer.valueOf(parcel.readInt()) : null;
    String extra = parcel.readString();
    MusicBeatsInfo beatsInfo = parcel.readInt() != 0 ? MusicBeatsInfo.CREATOR.createFromParcel(parcel) : null;
    Boolean isCommerceMusic = parcel.readInt() != 0 ? Boolean.valueOf(parcel.readInt() != 0) : null;
    Boolean isOriginalSound = parcel.readInt() != 0 ? Boolean.valueOf(parcel.readInt() != 0) : null;
    Boolean canNotReuse = parcel.readInt() != 0 ? Boolean.valueOf(parcel.readInt() != 0) : null;
    return new AVMusic(musicId, uri, name, author, duration, shootDuration, album, categoryId,
        musicOrigin, musicBeginTime, musicEndTime, trimInfo, musicCover, collectStat, extra,
        beatsInfo, isCommerceMusic, isOriginalSound, canNotReuse);
  }

  @Override
  public final Object[] newArray(int size) {
    return new AVMusic[size];
  }
}
