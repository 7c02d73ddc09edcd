package app.feed;

import com.google.gson.annotations.SerializedName;

/**
 * The answer to an age check: whether to prompt, what to do after it (for the check itself and
 * for sign-up) and whether the account is of mixed age.
 */
public class AgeGateVerifyData extends BaseResponse3 {
    @SerializedName("is_prompt")
    public boolean isPrompt;

    @SerializedName("age_gate_post_action")
    public Integer ageGatePostAction;

    @SerializedName("register_age_gate_post_action")
    public Integer registerAgeGatePostAction;

    @SerializedName("is_mixed_age")
    public Boolean isMixedAge;
}
