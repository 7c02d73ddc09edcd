/*
 * Declares one lazily resolved value for its settings key; the class has no accessor for it.
 */
package app.feed;

import com.bytedance.ies.abmock.settings.SettingsKey;

@SettingsKey(L = "vboost_feed_scroll_opt_time_ul")
public final class VboostFeedScrollSetting {
    public static final LazyFactoryValue valueLazy;

    public VboostFeedScrollSetting() {
        super();
    }

    static {
        valueLazy = LazyFactory.lazy(IndexedLazyValueTable.getString(68));
    }

}
