/*
 * Gson model of a translation reply holding the output format, translated text, a status code and
 * log_pb data; absent int fields read 0.
 */
package app.feed;

import com.google.gson.annotations.SerializedName;
import com.ss.android.ugc.aweme.base.api.BaseResponse;
import com.ss.android.ugc.aweme.feed.model.LogPbBean;

public final class TranslationResponse extends BaseResponse {

   @SerializedName("format")
   public int format;
   @SerializedName("translated_content")
   public String translatedContent;
   @SerializedName("translation_status_code")
   public int translationStatusCode;
   @SerializedName("log_pb")
   public LogPbBean logPb;
}
