/*
 * Gson-mapped condition entry that pairs client-side and server-side filter requirements, each a
 * map from key to accepted values, with an untyped JSON config payload.
 */
package com.ss.android.ugc.aweme.playerkit.configpickerimpl.data;

import com.google.gson.annotations.SerializedName;
import com.google.gson.JsonElement;

import java.util.List;
import java.util.Map;

public class ConditionConfig {
    @SerializedName("client_filter_requirement")
    public Map<String, List<String>> clientFilterRequirement;
    @SerializedName("server_filter_requirement")
    public Map<String, List<String>> serverFilterRequirement;
    @SerializedName("config")
    public JsonElement config;

    /**
     * Counts filter keys across both maps and treats an absent map as zero. For example, two
     * client keys and a null server map give 2; entries inside the value lists are not counted.
     */
    public final int filterCount() {
        Map<String, List<String>> map = this.clientFilterRequirement;
        int i = 0;
        int size = map == null ? 0 : map.size();
        Map<String, List<String>> map2 = this.serverFilterRequirement;
        if (map2 != null) {
            i = map2.size();
        }
        return size + i;
    }
}
