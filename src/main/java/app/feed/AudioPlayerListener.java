package app.feed;

import com.ss.android.vesdklite.log.LELogcat;

/**
 * Restarts looped playback when audio ends.
 */
public final class AudioPlayerListener implements MediaEngineEventCallback {

    public MediaPlayerController player;

    public AudioPlayerListener(MediaPlayerController controller) {
        this.player = controller;
    }

    @Override
    public final void onEvent(int type, int code, float progressPercent, String info) {
        // 4098: audio playback reached its end
        if (type != 4098) {
            return;
        }

        // Acts only when looping is on and the audio input has reached its end of stream.
        if (!player.looping || player.videoPlayer == null || !player.videoPlayer.eosReached) {
            return;
        }

        LELogcat.Log(3, "VEAudioPlayer", "audio and video eos");
        if (player.eventQueueHolder != null && player.eventQueueHolder.videoPlayer != null) {
            // Seeks back to the start of the clip, then resumes
            // playback.
            player.seek(0L, EngineSeekState.TE_ENGINE_LAST_SEEK);
            player.play();
        }
    }

}
