/*
 * Describes one suggestion read from JSON: a scene, hint text, extra info, an icon and the words
 * to show. The four string fields start empty in the constructor, so a missing key reads as an
 * empty string, while iconUrl and words stay null until set.
 */
package com.ss.android.ugc.aweme.feed.model.search;

import com.google.gson.annotations.SerializedName;
import com.lynx.jsbridge.ILynxObject;
import com.ss.android.ugc.aweme.base.model.UrlModel;

import java.io.Serializable;
import java.util.List;

public final class SuggestWordStruct implements ILynxObject, Serializable {
  @SerializedName("extra_info")
  public String extraInfo;

  @SerializedName("hint_text")
  public String hintText;

  @SerializedName("icon_url")
  public UrlModel iconUrl;

  @SerializedName("qrec_virtual_enable")
  public String qrecVirtualEnable;

  @SerializedName("scene")
  public String scene;

  @SerializedName("words")
  public List<WordStruct> words;

  /**
   * Only the strings get defaults; code that reads iconUrl or words must allow for null.
   */
  public SuggestWordStruct() {
    this.scene = "";
    this.hintText = "";
    this.extraInfo = "";
    this.qrecVirtualEnable = "";
  }
}
