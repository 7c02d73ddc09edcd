/*
 * Re-encodes frames from the watermark state's queues into a new output, drawing a watermark onto
 * each video frame. After the writer is initialized with the shared GL context, it drains the
 * audio queue up to end of stream. It then reads video frames, resizes each to the configured
 * export resolution, applies the watermark, encodes it and reports progress as event 4120. Both
 * loops poll every 30 ms and stop when the session state becomes STOPPED. The run then sends the
 * 4119 completion event and tears down the writer, decoder, renderer, GL context and clock.
 */
package com.ss.android.vesdklite.editor.save;

import app.feed.AudioFrame;
import app.feed.MediaEngineState;
import app.feed.WatermarkController;

import com.ss.android.vesdklite.editor.frame.VEFrameLite;
import com.ss.android.vesdklite.log.LELogcat;
import com.ss.android.vesdklite.utils.VEResolution;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

public final class WatermarkRunnable implements Runnable {

    public final WatermarkController controller;

    public WatermarkRunnable(WatermarkController controller) {
        this.controller = controller;
    }

    @Override
    public final void run() {
        WatermarkController session = this.controller;
        LinkedBlockingQueue<VEFrameLite> frameQueue;
        LinkedBlockingQueue<AudioFrame> audioQueue;
        VEResolution targetRes;
        int result;
        LELogcat.Log(2, "VEWatermarkController", "water begin");

        session.watermarkInfo = session.watermarkState.getSharedContext();
        session.watermarkInfo.makeCurrent();
        session.watermarkInfo.prepare();

        int writeResult = session.audioSource.onPacket(session.watermarkInfo);
        // A failed writer setup sets the state to STOPPED, so both loops are skipped; the run then
        // still sends the 4119 completion event after 4128 and goes on to teardown.
        if (writeResult < 0) {
            LELogcat.Log(4, "VEWatermarkController", "init writer error");
            session.state = MediaEngineState.STOPPED;
            session.watermarkState.eventCallback.onEvent(4128, 0, 0.0f, "compile_failed");
        }

        frameQueue = session.watermarkState.freeFrameQueue;
        audioQueue = session.watermarkState.audioFrameQueue;

        AudioFrame audioFrame = null;
        // A null queue skips its loop entirely.
        while ((session.state != MediaEngineState.STOPPED) && audioQueue != null) {
            try {
                audioFrame = audioQueue.poll(30L, TimeUnit.MILLISECONDS);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            if (audioFrame != null) {
                // The end-of-stream audio frame itself is not written; the output is closed and
                // the loop ends.
                if (audioFrame.endOfStream) {
                    session.audioSource.closeOutput();
                    break;
                }
                writeResult = session.audioSource.onMetadata(audioFrame);
                // Write failures go out through the time source as message 8195, and the loop
                // keeps going.
                if (writeResult < 0) {
                    LELogcat.Log(4, "VEWatermarkController", "writeAudioFrame failed!!! ret: " + writeResult);
                    session.watermarkState.timeSource.sendMessage(8195, writeResult, "write audio frame failed!");
                }
            }
        }

        VEFrameLite videoFrame = null;
        while ((session.state != MediaEngineState.STOPPED) && frameQueue != null) {

            try {
                videoFrame = frameQueue.poll(30L, TimeUnit.MILLISECONDS);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }

            if (videoFrame != null) {
                // End of stream flushes the writer and ends the loop before the texture checks, so
                // that frame is neither resized nor encoded.
                if (videoFrame.isEndOfStream) {
                    session.audioSource.flush();
                    break;
                }
                // Frames with a negative texture id are skipped without being encoded or released.
                if (videoFrame.mTexture < 0) {
                    continue;
                }
                // The GPU sync is waited on before the texture is resized and encoded; the wait
                // result is only logged.
                if (videoFrame.mSyncObject != null) {
                    int syncResult = videoFrame.mSyncObject.waitForSync();
                    if (syncResult < 0) {
                        LELogcat.Log(1, "VEWatermarkController", "gpu sync block failed ret: " + syncResult);
                    } else {
                        LELogcat.Log(1, "VEWatermarkController", "gpu sync block time: " + syncResult + "ms");
                    }
                    videoFrame.mSyncObject.release();
                }
                targetRes = session.cacheHolder.sourceConfig.mVideoRes;
                // The resize comes before the watermark, so the mark is drawn on the frame at the
                // export resolution; the texture is released after encoding whether or not the
                // write succeeded.
                session.videoSource.resizeFrame(videoFrame, targetRes, session.watermarkState);
                session.videoSource.applyWatermark(videoFrame, session.watermarkState);
                result = session.audioSource.encodeFrame(videoFrame);
                session.watermarkState.renderEnv.releaseTexture(videoFrame.mTexture);
                if (result < 0) {
                    LELogcat.Log(4, "VEWatermarkController", "writeVideoFrame failed!!! ret: " + result);
                    session.watermarkState.timeSource.sendMessage(8195, result, "write video frame failed!");
                } else {
                    // Progress is pts over the timeline range, e.g. 3000 in a 12000-long range
                    // gives 0.25.
                    float progress = (float) videoFrame.mPts / (session.watermarkState.sourceTable.rangeEndTime - session.watermarkState.sourceTable.rangeStartTime);
                    session.watermarkState.eventCallback.onEvent(4120, 0, progress, "compile_progress");
                }
            }
        }

        session.watermarkState.eventCallback.onEvent(4119, 0, 0.0f, "compile_done");
        LELogcat.Log(2, "VEWatermarkController", "water end");

        // The writer is stopped before release; the decoder and renderer workers are each released
        // and then waited on before their fields are cleared.
        if (session.audioSource != null) {
            session.audioSource.stop();
            session.audioSource.release();
            session.audioSource = null;
        }
        if (session.decoder != null) {
            session.decoder.release();
            session.decoder.waitForExit();
            session.decoder = null;
        }
        if (session.renderer != null) {
            session.renderer.release();
            session.renderer.waitForExit();
            session.renderer = null;
        }
        if (session.watermarkInfo != null) {
            session.watermarkInfo.release();
            session.watermarkInfo = null;
        }
        if (session.clock != null) {
            session.clock.destroy();
            session.clock = null;
        }
    }
}
