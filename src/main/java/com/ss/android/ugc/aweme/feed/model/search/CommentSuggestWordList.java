/*
 * Wraps the list of suggested words read from the JSON key suggest_words; the list stays null when
 * the key is missing.
 */
package com.ss.android.ugc.aweme.feed.model.search;

import com.google.gson.annotations.SerializedName;
import com.lynx.jsbridge.ILynxObject;

import java.io.Serializable;
import java.util.List;

public final class CommentSuggestWordList implements ILynxObject, Serializable {
  @SerializedName("suggest_words")
  public List<SuggestWordStruct> suggestWords;
}
