/*
 * Gson holder that maps the JSON key ch_info onto a Challenge object.
 */
package app.feed;

import com.google.gson.annotations.SerializedName;
import com.ss.android.ugc.aweme.discover.model.Challenge;

public final class ChallengeWrapper {

    @SerializedName("ch_info")
    public Challenge challengeInfo;
}
