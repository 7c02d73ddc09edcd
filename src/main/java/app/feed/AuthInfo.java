package app.feed;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

/** The temporary credentials the server hands out for uploading to its storage space. */
public class AuthInfo {
    @SerializedName("access_key")
    public String accessKey;

    @SerializedName("secret_key")
    public String secretKey;

    @SerializedName("session_token")
    public String sessionToken;

    @SerializedName("space_name")
    public String spaceName;

    /** Usable when all three credentials are present. */
    public boolean isAvailable() {
        return !TextUtils.isEmpty(accessKey) && !TextUtils.isEmpty(secretKey) && !TextUtils.isEmpty(sessionToken);
    }
}
