/*
 * Reports ad video playback: it works out a watch percentage capped at 100, and for ads it fires
 * the play tracking URLs and sends a "draw_ad" "play" event with the play order and a volume ratio
 * read from the music stream.
 */
package app.feed;

import android.content.Context;
import android.media.AudioManager;

import com.bytedance.ies.ugc.aweme.rich.open_measurement_api.api.IMeasurementService;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.AwemeRawAd;

import java.util.Arrays;
import java.util.List;

public final class AdPlayReporter {
    public static final List<String> AD_TYPES = Arrays.asList("draw_ad", "result_ad");
    public static final List<String> CLICK_TYPES = Arrays.asList("click", "otherclick", "music_click");
    public static IMeasurementService measurementService = null;

    /**
     * Returns 0 when either value is zero or negative.
     */
    public static int computePercent(long watchedTime, int totalTime) {
        if (totalTime <= 0 || watchedTime <= 0) {
            return 0;
        }
        // Multiplying in long before dividing keeps precision and avoids int overflow, e.g. 1500
        // of 3000 gives 50, while 4000 of 3000 gives 133, capped below to 100.
        int percent = (int) (watchedTime * 100L / totalTime);
        return Math.min(percent, 100);
    }

    public static void reportAdPlay(Context context, Aweme aweme, int playOrder) {
        float volumeRatio = 0.0f;
        if (context != null) {
            AudioManager audioManager = (AudioManager) context.getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
            if (audioManager != null) {
                int currentVol = audioManager.getStreamVolume(3);
                int maxVol = audioManager.getStreamMaxVolume(3);
                // The ratio stays 0 when muted or when the maximum is 0.
                if (currentVol > 0 && maxVol > 0) {
                    volumeRatio = currentVol / (float) maxVol;
                }
            }
            // Truncate the volume ratio to three decimal places
            int scaledVolume = (int) (volumeRatio * 1000.0f);
            // For example 0.6667 scales to 666 and becomes about 0.666.
            volumeRatio = scaledVolume * 0.001f;
        }

        // Non-ads send nothing.
        if (AwemeAdChecker.isAd(aweme)) {
            AwemeRawAd rawAd = aweme.awemeRawAd;
            UrlTracker.track("play", rawAd.playTrackUrlList, rawAd.creativeId, rawAd.logExtra);

            AdEventBuilder builder = AdEventFactory.create("draw_ad", "play", rawAd);
            builder.addParam("play_order", playOrder);
            builder.addParam("playervol", volumeRatio);
            builder.send();
        }
    }
}
