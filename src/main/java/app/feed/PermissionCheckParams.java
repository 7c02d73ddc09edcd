/*
 * Gson-mapped request body that names an item by id type and id. It also carries a check type, an
 * origin Aweme, two allow flags and a reason.
 */
package app.feed;

import com.google.gson.annotations.SerializedName;
import com.ss.android.ugc.aweme.feed.model.Aweme;

/**
 * Permission check payload.
 */
public final class PermissionCheckParams {
  /** Identifier type. */
  @SerializedName("id_type")
  public int idType;

  /** Identifier string. */
  @SerializedName("id")
  public String itemId = "";

  /** Permission check type. */
  @SerializedName("check_type")
  public int checkType;

  @SerializedName("origin")
  public Aweme originAweme;

  /**
   * Both allow flags default to true and reason to an empty string when not set.
   */
  @SerializedName("allow_current")
  public boolean allowCurrent = true;

  @SerializedName("allow_origin")
  public boolean allowOrigin = true;

  @SerializedName("reason")
  public String reason = "";
}
