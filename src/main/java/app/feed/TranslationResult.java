/*
 * Gson model pairing source text with its translation, which TranslationCallback reads from the
 * task's data.
 */
package app.feed;

import com.google.gson.annotations.SerializedName;
import com.ss.android.ugc.aweme.base.api.BaseResponse;

public final class TranslationResult extends BaseResponse {

   @SerializedName("src_content")
   public String sourceContent;
   @SerializedName("translated_content")
   public String translatedContent;
}
