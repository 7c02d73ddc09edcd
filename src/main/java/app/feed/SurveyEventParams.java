/*
 * Survey event payload with twelve fields. Each field maps to a JSON key for Gson, and toJson
 * writes it under the same key. The thirteen-argument constructor fills the fields and uses a bit
 * mask to swap chosen arguments for defaults. equals, hashCode and toString all work over the
 * array built by getValues.
 */
package app.feed;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public final class SurveyEventParams {
    @SerializedName("app_id")
    public String appId;
    @SerializedName("author_id")
    public String authorId;
    @SerializedName("country_code")
    public String countryCode;
    @SerializedName("enter_from")
    public String enterFrom;
    @SerializedName("group_id")
    public String groupId;
    @SerializedName("region")
    public String region;
    @SerializedName("request_id")
    public String requestId;
    @SerializedName("scene")
    public String scene;
    @SerializedName("survey_biz_type")
    public int surveyBizType;
    @SerializedName("survey_id")
    public String surveyId;
    @SerializedName("survey_version")
    public int surveyVersion;
    @SerializedName("user_id")
    public String userId;

    /**
     * Mask 4095 sets all twelve low bits, so every string field becomes "" and both ints become 0.
     */
    public SurveyEventParams() {
        this(null, null, null, 0, null, null, null, null, null, 0, null, null, 4095);
    }

    /**
     * The order here sets the order used by equals, hashCode and toString output.
     */
    private Object[] getValues() {
        return new Object[]{this.surveyId, this.groupId, this.authorId, Integer.valueOf(this.surveyBizType), this.requestId, this.userId, this.region, this.countryCode, this.appId, Integer.valueOf(this.surveyVersion), this.enterFrom, this.scene};
    }

    /**
     * Keys are written in field order. org.json drops a key whose value is null, so a null field
     * is left out of the JSON rather than written as null.
     */
    public final JSONObject toJson() {
        try {
            JSONObject json = new JSONObject();
            json.put("survey_id", this.surveyId);
            json.put("group_id", this.groupId);
            json.put("author_id", this.authorId);
            json.put("survey_biz_type", this.surveyBizType);
            json.put("request_id", this.requestId);
            json.put("user_id", this.userId);
            json.put("region", this.region);
            json.put("country_code", this.countryCode);
            json.put("app_id", this.appId);
            json.put("survey_version", this.surveyVersion);
            json.put("enter_from", this.enterFrom);
            json.put("scene", this.scene);
            return json;
        } catch (JSONException e) {
            // The JSONException is rethrown unchecked, so toJson and its callers need not declare
            // it.
            throw sneakyThrow(e);
        }
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SurveyEventParams)) {
            return false;
        }
        return StringFormatter.arrayEquals(((SurveyEventParams) obj).getValues(), getValues());
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return Objects.hash(getValues());
    }

    @Override // java.lang.Object
    public final String toString() {
        return StringFormatter.format2("InFeedSurveyEventHelper$EventParams:%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s", getValues());
    }

    // Each set bit of the mask replaces the matching argument with its default value.
    public SurveyEventParams(String surveyId, String groupId, String authorId, int surveyBizType, String requestId, String userId, String region, String countryCode, String appId, int surveyVersion, String enterFrom, String scene, int mask) {
        // Bits run in parameter order, from 1 for surveyId up to 2048 for scene, and a clear bit
        // keeps the argument. The two int fields default to 0 and the rest to "". For example,
        // mask 9 (1 + 8) resets only surveyId and surveyBizType.
        surveyId = (mask & 1) != 0 ? "" : surveyId;
        groupId = (mask & 2) != 0 ? "" : groupId;
        authorId = (mask & 4) != 0 ? "" : authorId;
        surveyBizType = (mask & 8) != 0 ? 0 : surveyBizType;
        requestId = (mask & 16) != 0 ? "" : requestId;
        userId = (mask & 32) != 0 ? "" : userId;
        region = (mask & 64) != 0 ? "" : region;
        countryCode = (mask & 128) != 0 ? "" : countryCode;
        appId = (mask & 256) != 0 ? "" : appId;
        surveyVersion = (mask & 512) != 0 ? 0 : surveyVersion;
        enterFrom = (mask & 1024) != 0 ? "" : enterFrom;
        // The test here is written the other way round but gives the same result: a set 2048 bit
        // makes scene "".
        scene = (mask & 2048) == 0 ? scene : "";
        this.surveyId = surveyId;
        this.groupId = groupId;
        this.authorId = authorId;
        this.surveyBizType = surveyBizType;
        this.requestId = requestId;
        this.userId = userId;
        this.region = region;
        this.countryCode = countryCode;
        this.appId = appId;
        this.surveyVersion = surveyVersion;
        this.enterFrom = enterFrom;
        this.scene = scene;
    }

    // Rethrows a checked exception without wrapping or declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
