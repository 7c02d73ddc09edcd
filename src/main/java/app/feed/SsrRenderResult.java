package app.feed;

import com.google.gson.annotations.SerializedName;

/** Gson "ssr_render" part of a search response: the server-rendered data and its own status. */
public final class SsrRenderResult {
    @SerializedName("data")
    public SsrRenderData data;
    @SerializedName("base_resp")
    public TemplateRenderBaseResponse baseResp;
}
