/*
 * Serializable record of a sticker's placement, size, rotation and display window, mapped by Gson
 * from short JSON keys. timeIsValid checks whether the window is usable.
 */
package com.ss.android.ugc.aweme.main.homepage.viewholder.sticker;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class StickerModel implements Serializable {

  @SerializedName("p")
  public int pts;
  @SerializedName("s")
  public Float scaleForIos;
  public Float scale;
  public float x;
  public float y;
  @SerializedName("w")
  public float width;
  @SerializedName("h")
  public float height;
  @SerializedName("r")
  public float rotation;
  @SerializedName("start_time")
  public float startTime;
  @SerializedName("end_time")
  public float endTime;

  /**
   * Both times default to -1, so a sticker with no times set fails timeIsValid.
   */
  public StickerModel() {
    this.startTime = -1.0F;
    this.endTime = -1.0F;
  }

  /**
   * Returns true only when start >= 0, end > 0 and start <= end. For example, 0 to 2.5 passes,
   * while 0 to 0 fails.
   */
  public boolean timeIsValid() {
    float startTime = this.startTime;
    if (startTime >= 0.0F) {
      float endTime = this.endTime;
      if (endTime > 0.0F && startTime <= endTime) {
        return true;
      }
    }
    return false;
  }
}
