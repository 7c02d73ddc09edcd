package app.feed;

import com.ss.android.ugc.aweme.creativetool.model.AVBaseMobParams;
import com.ss.android.ugc.aweme.creativetool.model.AVChallenge;
import com.ss.android.ugc.aweme.creativetool.model.AVDuetItem;
import com.ss.android.ugc.aweme.creativetool.model.AVEffect;
import com.ss.android.ugc.aweme.creativetool.model.AVMusic;
import com.ss.android.ugc.aweme.creativetool.model.edit.ReplaceMusicContext;

import java.util.Objects;

/**
 * Recording setup. equals, hashCode and toString all go through toValueArray, so a new field must
 * be added there too.
 */
public final class RecordConfig {
    public final AVBaseMobParams baseParams;
    public final AVChallenge challenge;
    public boolean challengeEnabled;
    public boolean effectEnabled;
    public final AVEffect effect;
    public final boolean duetEnabled;
    public final AVDuetItem duetItem;
    public final AVMusic music;
    public final boolean muted;
    public boolean replaceEnabled;
    public final ReplaceMusicContext replaceMusicContext;
    public final String tag;
    // Set by the launcher when the publish page is to open with publish settings.
    public boolean usePublishSetting;
    /**
     * Whether EffectPreloadTask shows a loading dialog while an effect not loaded before is
     * prepared. Off unless a launcher asks for it.
     */
    public boolean showLoading;

    /**
     * Boolean parameters map as z duetEnabled, z2 replaceEnabled, z3 effectEnabled, z4
     * challengeEnabled, z5 muted. This order differs from the field declaration order.
     */
    public RecordConfig(AVBaseMobParams baseParams, AVMusic avMusic, AVChallenge avChallenge, AVEffect avEffect, AVDuetItem avDuetItem, boolean z, boolean z2, boolean z3, boolean z4, ReplaceMusicContext replaceMusicContext, String str, boolean z5) {
        this.baseParams = baseParams;
        this.music = avMusic;
        this.challenge = avChallenge;
        this.effect = avEffect;
        this.duetItem = avDuetItem;
        this.duetEnabled = z;
        this.replaceEnabled = z2;
        this.effectEnabled = z3;
        this.challengeEnabled = z4;
        this.replaceMusicContext = replaceMusicContext;
        this.tag = str;
        this.muted = z5;
    }

    /** The sixth value as the launcher reads it: the camera module still has to be installed. */
    public final boolean getPendingAabDownload() {
        return duetEnabled;
    }

    /** The ninth value as the launcher reads it: the editor waits for the music to download. */
    public final boolean getDelayDownload() {
        return challengeEnabled;
    }

    /**
     * Fourteen entries in a fixed order that must match the fourteen %s in toString.
     */
    private Object[] toValueArray() {
        return new Object[]{this.baseParams, this.music, this.challenge, this.effect, this.duetItem, Boolean.valueOf(this.duetEnabled), Boolean.valueOf(this.replaceEnabled), Boolean.valueOf(this.effectEnabled), Boolean.valueOf(this.challengeEnabled), this.replaceMusicContext, this.tag, Boolean.valueOf(this.muted), Boolean.valueOf(this.showLoading), Boolean.valueOf(this.usePublishSetting)};
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof RecordConfig)) {
            return false;
        }
        return StringFormatter.arrayEquals(((RecordConfig) o).toValueArray(), toValueArray());
    }

    /**
     * challengeEnabled, effectEnabled and replaceEnabled are mutable and part of the hash.
     * Changing one while the object sits in a hash-based collection breaks lookups.
     */
    @Override
    public final int hashCode() {
        return Objects.hash(toValueArray());
    }

    @Override
    public final String toString() {
        return StringFormatter.format2("RecordConfig:%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s", toValueArray());
    }
}
