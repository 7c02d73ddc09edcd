// Stand-in for the outside APM (slardar) library's configuration service; listeners are told of
// configuration changes.
package com.bytedance.services.slardar.config;

public interface IConfigManager {
    void registerConfigListener(Object listener);
}
