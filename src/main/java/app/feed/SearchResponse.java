/*
 * Gson model of a search reply; when the JSON omits either status code, that field keeps its
 * initial value, -300 or -400.
 */
package app.feed;

import com.google.gson.annotations.SerializedName;
import com.ss.android.ugc.aweme.base.api.BaseResponse;

public final class SearchResponse extends BaseResponse {
   @SerializedName("single_search")
   public String singleSearch = null;
   @SerializedName("ssr_render")
   public SsrRenderResult ssrRender = null;
   @SerializedName("ssr_url")
   public String ssrUrl = null;
   @SerializedName("search_service_status_code")
   public int searchServiceStatusCode = -300;
   @SerializedName("ssr_service_status_code")
   public int ssrServiceStatusCode = -400;
}
