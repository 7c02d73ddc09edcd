/*
 * Serializable, Gson-mapped prompt text made of title, body, highlight and link strings; any of
 * these stays null when it is absent from the JSON.
 */
package app.feed;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class PromptText implements Serializable {
  @SerializedName("title")
  public String title;

  @SerializedName("body")
  public String body;

  @SerializedName("highlight")
  public String highlight;

  @SerializedName("link")
  public String link;
}
