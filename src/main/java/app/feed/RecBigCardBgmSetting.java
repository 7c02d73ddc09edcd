/*
 * Settings holder bound to the "rec_big_card_bgm" key, with one lazily created value.
 */
package app.feed;

import com.bytedance.ies.abmock.settings.SettingsKey;

@SettingsKey(L = "rec_big_card_bgm")
public final class RecBigCardBgmSetting {

    public static final LazyFactoryValue bgmKey = LazyFactory.create(IndexedLazyValueTable.get(55));
}
