/*
 * Gson-mapped sticker model whose equals treats two stickers as the same when either their ids or
 * their animate URIs agree.
 */
package app.feed;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.ss.android.ugc.aweme.base.model.UrlModel;
import com.ss.android.ugc.aweme.feed.model.LogPbBean;

import java.io.Serializable;
import java.util.HashMap;

public class Sticker implements Serializable {

  @SerializedName("animate_type")
  public String animateType;

  @SerializedName("static_type")
  public String staticType;

  @SerializedName("animate_url")
  public UrlModel animateUrl;

  @SerializedName("static_url")
  public UrlModel staticUrl;

  @SerializedName("width")
  public int width;

  @SerializedName("height")
  public int height;

  @SerializedName("display_name")
  public String displayName;

  @SerializedName("version")
  public String version;

  @SerializedName("id")
  public long itemId;

  @SerializedName("sticker_id")
  public String stickerId;

  @SerializedName("display_name_lang")
  public HashMap<String, String> displayNameLang;

  @SerializedName("log_pb")
  public LogPbBean logPb;

  @SerializedName("sticker_type")
  public int stickerType;

  @SerializedName("joker_sticker_id")
  public String jokerStickerId;

  @SerializedName("origin_package_id")
  public long originPackageId;

  @Override
  public boolean equals(Object obj) {
    if (!(obj instanceof Sticker)) return false;
    Sticker s = (Sticker) obj;
    // Ids count only when the other id is positive. Ids 5 and 5 are equal whatever their URLs,
    // while ids 0 and 0 fall through to the URI test. TextUtils.equals treats two null URIs as
    // equal.
    return (s.itemId > 0 && s.itemId == itemId)
        || (s.animateUrl != null && animateUrl != null
        && TextUtils.equals(s.animateUrl.getUri(), animateUrl.getUri()));
  }

  /**
   * The hash is constant, since equals may match stickers by either id or animate URI.
   */
  @Override
  public int hashCode() {
    // Every sticker lands in one hash bucket, so a hashed lookup compares against each entry
    // there.
    return 0;
  }
}
