// Stand-in for the outside experiment (abmock) data center: a plugin contributing config items by
// key. The items are the app's own config item objects.
package com.bytedance.ies.abmock.datacenter.plugin;

import java.util.Map;

public class BaseConfigPlugin {
    @SuppressWarnings("rawtypes")
    public Map configMap;
}
