package app.feed;

import com.ss.android.vesdklite.editor.frame.VEFrameLite;

/**
 * Plain stand-in for the editor engine's frame encoder: the native encoder is not part of this
 * project, so only the calls EncodeController makes are named here. Each call returns the
 * encoder's result code, negative on failure.
 */
public interface FrameEncoder {
    int encodeAudioFrame(AudioFrame frame);

    int encodeFrame(VEFrameLite frame);
}
