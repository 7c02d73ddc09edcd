/*
 * Settings holder bound to the "rec_big_card_bgm_backup" key, with one lazily created value.
 */
package app.feed;

import com.bytedance.ies.abmock.settings.SettingsKey;

@SettingsKey(L = "rec_big_card_bgm_backup")
public final class RecBigCardBgmBackupSetting {

    public static final LazyFactoryValue backupBgmKey = LazyFactory.create(IndexedLazyValueTable.get(54));
}
