package app.feed;

import com.ss.android.ugc.aweme.creativetool.model.AVBaseMobParams;
import com.ss.android.ugc.aweme.creativetool.model.AVChallenge;
import com.ss.android.ugc.aweme.creativetool.model.AVDuetItem;
import com.ss.android.ugc.aweme.creativetool.model.AVEffect;
import com.ss.android.ugc.aweme.creativetool.model.AVMusic;
import com.ss.android.ugc.aweme.creativetool.model.edit.ReplaceMusicContext;

/**
 * What opening the creation tools starts from: the tracking params, the music, challenge, effect
 * or duet to shoot with, and the switches for that launch. The sixth argument is read both as
 * duetEnabled and as pendingAabDownload, the ninth both as challengeEnabled and as delayDownload
 * (wait for the music to download inside the editor).
 */
public final class CreativeToolParams {
    public final AVBaseMobParams baseParams;
    public final AVMusic music;
    public final AVChallenge challenge;
    public final AVEffect effect;
    public final AVDuetItem duetItem;
    public final boolean duetEnabled;
    public final boolean pendingAabDownload;
    public final boolean replaceEnabled;
    public final boolean effectEnabled;
    public final boolean challengeEnabled;
    public final boolean delayDownload;
    public final ReplaceMusicContext replaceMusicContext;
    public final String tag;
    public final boolean muted;

    public CreativeToolParams(AVBaseMobParams baseParams, AVMusic music, AVChallenge challenge, AVEffect effect,
                              AVDuetItem duetItem, boolean duetEnabled, boolean replaceEnabled, boolean effectEnabled,
                              boolean delayDownload, ReplaceMusicContext replaceMusicContext, String tag, boolean muted) {
        this.baseParams = baseParams;
        this.music = music;
        this.challenge = challenge;
        this.effect = effect;
        this.duetItem = duetItem;
        this.duetEnabled = duetEnabled;
        this.pendingAabDownload = duetEnabled;
        this.replaceEnabled = replaceEnabled;
        this.effectEnabled = effectEnabled;
        this.challengeEnabled = delayDownload;
        this.delayDownload = delayDownload;
        this.replaceMusicContext = replaceMusicContext;
        this.tag = tag;
        this.muted = muted;
    }

    /** The same twelve values as the RecordConfig that some pages take. */
    public RecordConfig toRecordConfig() {
        return new RecordConfig(baseParams, music, challenge, effect, duetItem, duetEnabled, replaceEnabled,
                effectEnabled, delayDownload, replaceMusicContext, tag, muted);
    }
}
