/*
 * Handles engine events for a save-video controller. On event type 4098 it logs when both the
 * video compiler and the audio player have reached end of stream. Every event, 4098 included, is
 * then passed on to the controller's callback if one is set.
 */
package app.feed;

import com.ss.android.vesdklite.log.LELogcat;

public final class SaveVideoEventListener implements MediaEngineEventCallback {
    public SaveVideoController controller;

    public SaveVideoEventListener(SaveVideoController controller) {
        this.controller = controller;
    }

    @Override
    public void onEvent(int type, int ext, float value, String message) {
        if (type == 4098) {
            // A missing compiler or player counts as not at end of stream.
            boolean videoEos = this.controller.videoCompiler != null && this.controller.videoCompiler.endOfStream;
            boolean audioEos = this.controller.audioPlayer != null && this.controller.audioPlayer.eosReached;
            if (videoEos && audioEos) {
                LELogcat.Log(3, "VESaveVideoController", "audio and video eos");
            }
        }

        if (this.controller.callback != null) {
            this.controller.callback.onCallback(type, ext, value, message);
        }

    }
}
