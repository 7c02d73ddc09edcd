// Stand-in for the outside video strategy library: typed experiment values by key, for the app to
// provide.
package com.bytedance.vcloud.strategy;

public interface IPreciseExpService {
    String getStringValue(String key);

    long getLongValue(String key);

    int getIntValue(String key);

    float getFloatValue(String key);

    double getDoubleValue(String key);

    boolean getBooleanValue(String key);
}
