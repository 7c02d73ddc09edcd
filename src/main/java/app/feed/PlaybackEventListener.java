package app.feed;

import com.ss.android.vesdklite.log.LELogcat;

public final class PlaybackEventListener implements MediaEngineEventCallback {
    public MediaController controller;

    public PlaybackEventListener(MediaController controller) {
        this.controller = controller;
    }

    @Override
    public void onEvent(int type, int ext, float value, String message) {
        // Audio end drives restarts. In image mode, if the engine and its source table exist, audio
        // seeks back to the start of the range (sourceTable.rangeStartTime is in microseconds, seeks
        // take milliseconds) and plays. Video restarts from the same point only if it also ended,
        // mode is not 1, the engine and its source table exist, and autoStart is set.
        if (type == 4098) {
            boolean videoEof = this.controller.compileWorker != null && this.controller.compileWorker.endOfStream;

            if (this.controller.audioPlayer != null && this.controller.audioPlayer.eosReached) {
                LELogcat.Log(2, "VEMediaController", "audio eof");
                if (this.controller.imageMode && this.controller.engine != null && this.controller.engine.sourceTable != null) {
                    this.controller.seekAudio(this.controller.engine.sourceTable.rangeStartTime / 1000L);
                    this.controller.playAudio();
                }


                if (videoEof) {
                    LELogcat.Log(2, "VEMediaController", "video eof");
                    if (!(this.controller.mode == 1) && this.controller.engine != null && this.controller.engine.sourceTable != null) {
                        if (this.controller.autoStart) {
                            this.controller.seekTo(this.controller.engine.sourceTable.rangeStartTime / 1000L, EngineSeekState.TE_ENGINE_LAST_SEEK);
                            this.controller.play();
                        }
                    }
                }
            }
        }
        // Every event, 4098 included, is forwarded after the handling above.
        if (this.controller.engineCallback != null) {
            this.controller.engineCallback.onCallback(type, ext, value, message);
        }

    }
}
