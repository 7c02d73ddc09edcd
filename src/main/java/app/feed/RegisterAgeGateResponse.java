/*
 * Gson model of a register age gate reply, holding the post action, eligibility flag, feedback and
 * error code under their JSON names.
 */
package app.feed;

import com.google.gson.annotations.SerializedName;
import com.ss.android.ugc.aweme.base.api.BaseResponse;

import java.io.Serializable;

public final class RegisterAgeGateResponse extends BaseResponse implements Serializable {

    /**
     * Keeps -1 when the JSON omits this field.
     */
    @SerializedName("register_age_gate_post_action")
    public int registerAgeGatePostAction = -1;

    @SerializedName("is_eligible")
    public boolean isEligible;

    @SerializedName("feedback")
    public FeedbackModel feedback;

    @SerializedName("error_code")
    public int error_code;
}
