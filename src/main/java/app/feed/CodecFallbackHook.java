/*
 * Retries playback when a play error with code 1 is reported for the source of the session's
 * current request. It rebuilds player params from that same request and plays them again on the
 * session's player.
 */
package app.feed;

import android.text.TextUtils;
import android.view.Surface;

import com.ss.android.ugc.playerkit.radar.SimRadar;

public final class CodecFallbackHook extends PlayerListenerAdapter {
    public CodecRetrySession session;

    public CodecFallbackHook(CodecRetrySession session) {
        this.session = session;
    }

    @Override
    public final void onObjectEvent(String key, PlayError value, PlaySessionParams callback) {
        CodecRetrySession session = this.session;

        // Failures with an empty key, with no play request, or for any other source id are
        // ignored.
        if ((!TextUtils.isEmpty(key)) && (session.playRequest != null)
                && (TextUtils.equals(session.playRequest.getSourceId(), key))) {
            if (1 == value.code) {
                // Params are built with a null surface and then sanitized. A null result stops the
                // retry before anything is logged or played.
                PlayerParams params = PlayerModelFactory.sanitizeParams(
                        PlayerModelFactory.buildPlayerParams(this.session.playRequest, (Surface) null));
                if (params == null) {
                    return;
                }

                SimRadar.keyScan("ByteVC1RetryPlayHook",
                        "onPlayFailed-retry-with-264");
                this.session.videoPlayer.play(params);
            }
        }
    }
}
