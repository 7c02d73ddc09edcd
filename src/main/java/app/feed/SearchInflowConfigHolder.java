/*
 * Builds a default config chain at class load: a cover with a fixed uri and one image URL, where
 * mask 3 keeps both, wrapped in the inner-feed and settings configs. The class also holds a
 * factory-created flag.
 */
package app.feed;

import com.bytedance.ies.abmock.settings.SettingsKey;

import java.util.Collections;
import java.util.List;

@SettingsKey(key = "search_inflow_rs_config")
public final class SearchInflowConfigHolder {
    public static final SearchInflowRsSettingsConfig config;
    public static final LazyFactoryValue flag;

    static {
        config = new SearchInflowRsSettingsConfig(new InnerFeedRsConfig(new BackgroundVideoCover("rs_inflow/rs_inflow_android", Collections.singletonList("https://cdn.example/obj/rs_inflow/rs_inflow_android.jpeg"), 3)));
        flag = LazyFactory.create(StringTable.get(56));
    }
}
