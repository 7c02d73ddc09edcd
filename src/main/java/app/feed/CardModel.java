/*
 * Gson-mapped card entry whose JSON keys are given by the SerializedName annotations; toJsonObject
 * turns the untyped card data into an org.json object.
 */
package app.feed;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.ss.android.ugc.aweme.base.model.UrlModel;

import java.io.Serializable;
import java.util.List;

import org.json.JSONObject;

public final class CardModel implements Serializable {

  @SerializedName("card_type")
  public int cardType;

  @SerializedName("card_data")
  public Object cardData;

  @SerializedName("card_url")
  public String cardUrl;

  @SerializedName("card_style")
  public int cardStyle;

  @SerializedName("dynamic_type")
  public int dynamicType;

  @SerializedName("preload_type")
  public int preloadType;

  @SerializedName("preload_before_show")
  public int preloadBeforeShow;

  @SerializedName("gecko_channel")
  public List<String> geckoChannels;

  @SerializedName("show_duration")
  public int showDuration;

  /**
   * Field initializers hold when the JSON omits a key, since Gson builds this class through its
   * no-argument constructor, so a missing show_seconds stays -1.
   */
  @SerializedName("show_seconds")
  public int showSeconds = -1;

  @SerializedName("only_track_event_not_show")
  public Boolean onlyTrackEvent = false;

  @SerializedName("track_url_list")
  public UrlModel trackUrls;

  @SerializedName("log_extra")
  public String logExtra;

  @SerializedName("sub_type")
  public int subType = 0;

  /**
   * Round-trips cardData through Gson text; anything that is not a JSON object, such as a null
   * cardData becoming "null", ends in the catch and returns null.
   */
  public final JSONObject toJsonObject() {
    try {
      return new JSONObject(new Gson().toJson(cardData));
    } catch (Exception e) {
      e.printStackTrace();
    }
    return null;
  }
}
