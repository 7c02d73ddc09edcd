package com.bytedance.android.monitorV2.hybridSetting.entity;
public class HybridSettingInitConfig {
public static abstract class IThirdConfig {}
}
