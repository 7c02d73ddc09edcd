// Stand-in for the outside hybrid monitor library's settings: IThirdConfig tells third-party
// pages apart, for the app to implement.
package com.bytedance.android.monitorV2.hybridSetting.entity;

public class HybridSettingInitConfig {
    public static abstract class IThirdConfig {
        public abstract boolean isThirdPartyUrl(String url);
    }
}
