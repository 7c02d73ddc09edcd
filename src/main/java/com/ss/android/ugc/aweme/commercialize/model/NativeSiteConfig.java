package com.ss.android.ugc.aweme.commercialize.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * How an ad's native landing page is drawn: render type "lynx" with a lynx scheme, the landing
 * style (1 opens the lynx landing page), and the gecko channels of its first and second page.
 */
public class NativeSiteConfig implements Serializable {
    @SerializedName("render_type")
    public String renderType;

    @SerializedName("lynx_scheme")
    public String lynxScheme;

    @SerializedName("lynx_landing_style")
    public int lynxLandingStyle;

    @SerializedName("gecko_channel")
    public List<String> geckoChannel;

    @SerializedName("second_page_gecko_channel")
    public List<String> secondPageGeckoChannel;
}
