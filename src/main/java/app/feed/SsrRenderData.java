package app.feed;

import com.google.gson.annotations.SerializedName;

/** Server-rendered search result: the rendered bytes as a hex string, and their signature. */
public final class SsrRenderData {
    @SerializedName("hex_data")
    public String hexData;
    @SerializedName("signature")
    public String signature;
}
