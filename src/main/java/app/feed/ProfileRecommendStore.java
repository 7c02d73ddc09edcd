/*
 * Per-user persistence for profile recommendation card counters and times, kept in a Keva
 * repository named after the user id, together with the card config read from settings. Each auth
 * card key is a fixed prefix followed directly by the ContactSource name and an integer, so every
 * source and number pair gets its own slot. Getters return 0 when nothing has been stored.
 */
package app.feed;

import com.bytedance.ies.abmock.SettingsManager;
import com.bytedance.keva.Keva;
import com.bytedance.keva.KevaImpl;

import java.util.TimeZone;

public final class ProfileRecommendStore {

    public static ProfileRecommendStore instance;

    public final String uid;

    public final Keva keva;

    public final String keyPrefix = "profile_recommend_keva_";

    public final String lastShowTimeKey = "rec_user_last_show_time";

    public final String negativeShowCountKey = "rec_user_negative_show_count";

    public final String manualHideCountKey = "rec_user_manual_hide_count";

    public final String authCardLastShowKeyPrefix = "auth_card_last_show_time_";

    public final String authCardNegativeKeyPrefix = "auth_card_negative_show_count_";

    public final String authCardTotalKeyPrefix = "auth_card_total_show_count_";

    public final String authCardLastDeleteKeyPrefix = "auth_card_last_delete_time_";

    public final String authCardDeleteKeyPrefix = "auth_card_delete_count_";

    public final int rawOffset;

    public final ProfileRecUserConfig config;

    public ProfileRecommendStore(String userId) {
        this.uid = userId;
        // Each user id gets its own repository; for example, user 42 reads
        // profile_recommend_keva_42, which keeps the counters of different accounts apart.
        this.keva = KevaImpl.getRepo("profile_recommend_keva_" + userId, 0);
        TimeZone timeZone = TimeZone.getDefault();
        // getRawOffset gives the default zone's standard offset in milliseconds, without daylight
        // saving, and it is captured only once, at construction.
        this.rawOffset = timeZone.getRawOffset();
        ProfileRecUserConfig loaded = (ProfileRecUserConfig) SettingsManager.L().L("profile_recommend_card_config", ProfileRecUserConfig.class, ProfileRecommendCardConfig.value);
        // Falls back to ProfileRecommendCardConfig.value when settings return null, so config is
        // non-null as long as that default is.
        this.config = loaded == null ? ProfileRecommendCardConfig.value : loaded;
    }

    public final void setNegativeShowCount(int count) {
        this.keva.storeInt(this.negativeShowCountKey, count);
    }

    /**
     * Static form that takes the store explicitly; the key is auth_card_last_show_time_ followed
     * by the source name and count, for example prefix plus name plus 3 for count 3.
     */
    public static void setAuthCardLastShowTime(ProfileRecommendStore store, ContactSource authCardType, int count, long time) {
        store.keva.storeLong(store.authCardLastShowKeyPrefix + authCardType.name() + count, time);
    }

    /**
     * Uses the same prefix, name and count key scheme as the getter below, so both must pass
     * identical arguments to meet.
     */
    public final void setAuthCardNegativeCount(ContactSource authCardType, int count, int negativeValue) {
        this.keva.storeInt(this.authCardNegativeKeyPrefix + authCardType.name() + count, negativeValue);
    }

    /**
     * Reads auth_card_delete_count_ plus the source name plus count, and returns 0 if that key was
     * never stored.
     */
    public final int getAuthCardDeleteCount(ContactSource src, int count) {
        return this.keva.getInt(this.authCardDeleteKeyPrefix + src.name() + count, 0);
    }

    public final void setManualHideCount(int value) {
        this.keva.storeInt(this.manualHideCountKey, value);
    }

    public final int getAuthCardNegativeCount(ContactSource src, int count) {
        return this.keva.getInt(this.authCardNegativeKeyPrefix + src.name() + count, 0);
    }

    /**
     * Global negative-show counter, not split by source; 0 until setNegativeShowCount stores a
     * value.
     */
    public final int getNegativeShowCount() {
        return this.keva.getInt(this.negativeShowCountKey, 0);
    }

    public final int getManualHideCount() {
        return this.keva.getInt(this.manualHideCountKey, 0);
    }
}
