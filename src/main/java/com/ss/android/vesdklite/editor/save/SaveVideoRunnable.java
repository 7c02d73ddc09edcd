/*
 * Consumes the engine's audio and video frame queues on one thread and feeds them to the session's
 * save writer. Audio is drained first, up to its end-of-stream frame, and only then is the video
 * queue read. Both loops poll with a 30 ms timeout, so a change of saveState to STOPPED is noticed
 * even when a queue is empty. After the loops it reports done or cancel according to the writer,
 * then releases and joins the audio and video worker threads and frees the GL context and decoder
 * pool.
 */
package com.ss.android.vesdklite.editor.save;

import app.feed.AudioFrame;
import app.feed.CodecBlockBudget;
import app.feed.MediaEngineState;
import app.feed.SaveVideoController;
import app.feed.EventThread;

import com.ss.android.vesdklite.editor.frame.VEFrameLite;
import com.ss.android.vesdklite.log.LELogcat;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

public final class SaveVideoRunnable implements Runnable {

    public final SaveVideoController controller;

    public SaveVideoRunnable(SaveVideoController controller) {
        this.controller = controller;
    }

    @Override
    public final void run() {
        SaveVideoController session = this.controller;
        EventThread audioPlayer;
        EventThread videoCompiler;
        int result;
        VEFrameLite frame;
        LinkedBlockingQueue<VEFrameLite> videoQueue;
        LinkedBlockingQueue<AudioFrame> audioQueue;
        int encodeResult;

        LELogcat.Log(2, "VESaveVideoController", "play began");

        // The context is made current and initialized on this thread before it is handed to the
        // writer.
        session.stateHolder = session.engine.getSharedContext();
        session.stateHolder.makeCurrent();
        session.stateHolder.init();

        session.saveWriter.onPacket(session.stateHolder);

        videoQueue = session.engine.videoFrameQueue;
        audioQueue = session.engine.audioFrameQueue;

        AudioFrame audioFrame = null;
        while (session.saveState != MediaEngineState.STOPPED) {
            try {
                audioFrame = audioQueue.poll(30L, TimeUnit.MILLISECONDS);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            // A poll timeout leaves audioFrame null, and the loop simply polls again.
            if (audioFrame != null) {
                result = session.saveWriter.onMetadata(audioFrame);
                // The end-of-stream frame is still written first, then the audio output is closed
                // and the loop ends; a write error is reported as 8194 but does not stop the loop.
                if (audioFrame.endOfStream) {
                    session.saveWriter.closeOutput();
                }
                if (result < 0) {
                    LELogcat.Log(4, "VESaveVideoController",
                            "encode audio failed!!! ret: " + result);
                    session.engine.eventCallback.onEvent(8194, result, 0.0f,
                            "write audio frame failed!");
                }
                if (audioFrame.endOfStream) {
                    break;
                }
            }
        }

        frame = null;
        while (session.saveState != MediaEngineState.STOPPED) {
            try {
                frame = videoQueue.poll(30L, TimeUnit.MILLISECONDS);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            if (frame != null) {
                // A frame carrying a GPU sync object is waited on before encoding; the wait result
                // is only logged, and the sync object is released either way.
                if (frame.mSyncObject != null) {
                    int cmdResult = frame.mSyncObject.waitForSync();
                    if (cmdResult < 0) {
                        LELogcat.Log(1, "VESaveVideoController",
                                "gpu sync block failed ret: " + cmdResult);
                    } else {
                        LELogcat.Log(1, "VESaveVideoController",
                                "gpu sync block time: " + cmdResult + "ms");
                    }
                    frame.mSyncObject.release();
                }

                encodeResult = session.saveWriter.encodeFrame(frame);
                // End of stream or result -204 flushes the writer instead of releasing the texture
                // or reporting progress; only end of stream ends the loop.
                if (frame.isEndOfStream || encodeResult == -204) {
                    session.saveWriter.flush();
                } else {
                    session.engine.renderEnv.releaseTexture(frame.mTexture);
                    if (encodeResult < 0) {
                        LELogcat.Log(4, "VESaveVideoController",
                                "encode video failed!!! ret: " + encodeResult);
                        session.engine.eventCallback.onEvent(8194, encodeResult, 0.0f,
                                "write video frame failed!");
                    } else {
                        // Progress is the frame timestamp over the timeline range, e.g. pts 2500
                        // in a range from 1000 to 11000 gives 0.25; the division is in float, so a
                        // zero-length range yields infinity or NaN rather than an exception.
                        float progress = (float) frame.mPts
                                / (session.engine.sourceTable.rangeEndTime
                                - session.engine.sourceTable.rangeStartTime);
                        session.engine.eventCallback.onEvent(4105, 0, progress,
                                "compile_progress");
                    }
                }
                if (frame.isEndOfStream) {
                    break;
                }
            }
        }

        // The writer's finished flag decides whether the run counts as complete (4103) or as a
        // user cancel (4113).
        if (session.saveWriter.isFinished()) {
            session.engine.eventCallback.onEvent(4103, 0, 0.0f, "compile_done");
        } else {
            session.engine.eventCallback.onEvent(4113, 0, 0.0f, "user cancel");
        }
        LELogcat.Log(2, "VESaveVideoController", "play end");
        try {
            // Each worker is released before it is joined, and its field is cleared only after the
            // join returns; an interrupt skips the rest of this block.
            audioPlayer = session.audioPlayer;
            if (audioPlayer != null) {
                audioPlayer.release();
                session.audioPlayer.join();
                session.audioPlayer = null;
            }
            videoCompiler = session.videoCompiler;
            if (videoCompiler != null) {
                videoCompiler.release();
                session.videoCompiler.join();
                session.videoCompiler = null;
            }
            LELogcat.Log(3, "VESaveVideoController",
                    "used mediacodec count = " + CodecBlockBudget.usedCount);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        if (session.stateHolder != null) {
            session.stateHolder.release();
            session.stateHolder = null;
        }
        if (session.decoderPool != null) {
            session.decoderPool.release();
            session.decoderPool = null;
        }
    }
}
