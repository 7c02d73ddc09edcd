/*
 * Converts a GeckoConfigBundle into the GeckoRequestConfig that a loader is built from. Each
 * per-channel GeckoConfig and the bundle's main GeckoConfig pass through toGeckoConfig, and the
 * bundle's names are normalized into a new list.
 */
package app.feed;

import com.bytedance.lynx.hybrid.resource.config.GeckoConfig;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class ConfigConverter {

    public static GeckoRequestConfig toResourceConfig(GeckoConfigBundle bundle) {
        // P1: 转成 Mutable Map
        Map<String, GeckoCommonParams> channels = new LinkedHashMap<>();

        // LinkedHashMap keeps channels in the order that bundle.configs iterates them.
        for (Map.Entry<String, GeckoConfig> e : bundle.configs.entrySet()) {
            GeckoCommonParams p = toGeckoConfig(e.getValue());
            channels.put(e.getKey(), p);
        }

        // P2: 转成 Mutable List
        Iterable<String> src = bundle.names;
        List<String> dst = new ArrayList<>(CollectionUtils.sizeOrDefault(src, 10));
        for (String name : src) {
            dst.add(NameNormalizer.normalize(name));
        }
        // Writing back changes the caller's bundle, so a second call on the same bundle normalizes
        // names that are already normalized; the returned config gets its own copy of the list.
        bundle.names = dst;  // 用规范化后的 List 回写

        // P3: 组装请求配置
        String biz = bundle.group;
        GeckoCommonParams mainConfig = toGeckoConfig(bundle.geckoConfig);
        return new GeckoRequestConfig(biz, mainConfig, channels, new ArrayList<>(bundle.names));
    }


    public static GeckoCommonParams toGeckoConfig(GeckoConfig config) {
        return new GeckoCommonParams(
                config.accessKey,
                config.offlineDir,
                null, null, null, null,
                config.isRelativePath,
                188);
    }
}
