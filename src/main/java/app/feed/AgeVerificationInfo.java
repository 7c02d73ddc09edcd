/*
 * Gson-mapped age verification response.
 */
package app.feed;

import com.google.gson.annotations.SerializedName;

public final class AgeVerificationInfo extends BaseResponse3 {

  @SerializedName("age")
  public final Integer age;

  @SerializedName("appeal_url")
  public final String appealUrl;

  @SerializedName("verification_reason")
  public final String verificationReason;

  /**
   * Defaults are age 0 and empty strings, not null, for keys the JSON omits.
   */
  public AgeVerificationInfo() {
    this.age = 0;
    this.appealUrl = "";
    this.verificationReason = "";
  }
}
