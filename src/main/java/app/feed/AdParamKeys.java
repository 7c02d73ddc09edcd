package app.feed;

/** Names of the ad params that anchor events carry. */
public final class AdParamKeys {
    public static final String AD_FLAG = "ad_flag";
    public static final String AD_INFO = "ad_info";
    public static final String ENTRY = "entry";
    public static final String SCENE = "scene";
    public static final String ACTION = "action";

    private AdParamKeys() {
    }
}
