/*
 * Holds one suggested word with its id and extra info, read from JSON. All three strings start
 * empty in the constructor, so a missing key reads as an empty string rather than null.
 */
package com.ss.android.ugc.aweme.feed.model.search;

import com.google.gson.annotations.SerializedName;
import com.lynx.jsbridge.ILynxObject;

import java.io.Serializable;

public final class WordStruct implements ILynxObject, Serializable {
  @SerializedName("info")
  public String info;

  @SerializedName("word")
  public String word;

  @SerializedName("word_id")
  public String wordId;

  public WordStruct() {
    this.word = "";
    this.wordId = "";
    this.info = "";
  }
}
