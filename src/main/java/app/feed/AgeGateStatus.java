/*
 * Gson-mapped age gate status response. Each field is bound to the JSON key in its annotation.
 */
package app.feed;

import com.google.gson.annotations.SerializedName;

public final class AgeGateStatus extends BaseResponse3 {
  @SerializedName("is_prompt")
  public final boolean isPrompt;

  @SerializedName("register_age_gate_post_action")
  public final Integer registerAgeGatePostAction;

  @SerializedName("age_gate_post_action")
  public final Integer ageGatePostAction;

  @SerializedName("is_mixed_age")
  public final Boolean isMixedAge;

  /**
   * Defaults apply to any key that is missing from the JSON: the prompt flag is false and the
   * nullable wrappers are null.
   */
  public AgeGateStatus() {
    this.isPrompt = false;
    this.registerAgeGatePostAction = null;
    this.ageGatePostAction = null;
    this.isMixedAge = null;
  }
}
