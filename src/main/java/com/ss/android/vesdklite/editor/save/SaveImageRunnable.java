/*
 * Runs a render-thread loop that, each time it is signalled, exports one still frame per image
 * clip as an image file and, when enabled, as a watermarked copy. Each pass decodes every clip
 * once and runs it through the effect command handler. It can then downscale the frame to the
 * export resolution with an MVP renderer, and saves it to whichever of the two path lists has an
 * entry for the clip's zIndex. The session object carries all shared state: the GL context, the
 * lazily built handler, watermark processor and renderer, and the listener that receives per-file
 * and completion events. The loop ends once the session leaves the STARTED state, and the GL
 * resources it used are then released.
 */
package com.ss.android.vesdklite.editor.save;

import android.util.Pair;

import app.feed.CompileType;
import app.feed.DecodeStrategyCenter;
import app.feed.DecodeType;
import app.feed.EngineConfig;
import app.feed.EngineSession;
import app.feed.ImageUtils;
import app.feed.MediaClip;
import app.feed.MvpRenderer;
import app.feed.MediaEngineState;
import app.feed.TextureManager;
import app.feed.SourceTable;
import app.feed.VideoEffectRenderer;
import app.feed.WatermarkParam;
import app.feed.WatermarkProcessor;

import com.ss.android.vesdklite.editor.decode.VEBaseDecoder;
import com.ss.android.vesdklite.editor.frame.VEFrameLite;
import com.ss.android.vesdklite.log.LELogcat;
import com.ss.android.vesdklite.utils.VEResolution;
import com.ss.android.vesdklite.utils.VESize;

import java.util.ArrayList;
import java.util.List;

public final class SaveImageRunnable implements Runnable {

    public final EngineSession controller;

    public SaveImageRunnable(EngineSession controller) {
        this.controller = controller;
    }

    @Override
    public final void run() {
        EngineSession session = this.controller;
        // The handler is built once per session and reused across passes, set to the same
        // image-play decode type that the decoders below are created with.
        if (session.commandHandler == null) {
            session.commandHandler = new VideoEffectRenderer(session.engine);
            session.commandHandler.decodeMode = DecodeType.VE_DECODE_PLAY_IMAGE;
        }

        // The shared GL context is made current on this thread before any handler, renderer or
        // texture call below touches textures.
        session.stateHolder = session.engine.getSharedContext();
        session.stateHolder.makeCurrent();
        session.stateHolder.prepare();

        // Each iteration is one export pass; the state is rechecked only between passes, so a stop
        // takes effect after the current pass or the next wait.
        while (session.currentState.get() == MediaEngineState.STARTED) {
            session.readyCondition.block();
            // A pass runs only when the cancelled flag is set: here the flag acts as the trigger
            // and is cleared at once, so one signal gives one pass. If block returns with the flag
            // clear, the loop goes back to waiting.
            if (!session.cancelled.get()) {
                continue;
            }

            session.cancelled.set(false);
            session.readyCondition.close();
            LELogcat.Log(2, "VESaveImageController", "play begins");
            session.messageQueue.compileSetting = session.exportSetting;

            int hasImages;
            // Plain image files are produced only in video mode or for a local compile, and only
            // if the export setting lists image targets.
            if ((session.sourceConfig.isVideoMode() || session.sourceConfig.compileType == CompileType.COMPILE_TYPE_LOCAL)
                    && session.exportSetting.imageInfos != null) {
                hasImages = 1;
            } else {
                hasImages = 0;
            }

            int hasWatermarks;
            if (session.sourceConfig.isWatermarkEnabled() && session.previewSetting.mWatermarkParam != null) {
                hasWatermarks = 1;
                // The watermark processor is created lazily and kept on the session; its
                // watermarks are reset each pass with the timeline length, e.g. a range from 2000
                // to 7000 passes 5000.
                if (session.frameSink == null) {
                    TextureManager renderEnv = session.engine.renderEnv;
                    session.frameSink = new WatermarkProcessor(renderEnv);
                }
                WatermarkProcessor watermarkProcessor = session.frameSink;
                WatermarkParam wmParams = session.previewSetting.mWatermarkParam;
                SourceTable timeline = session.engine.sourceTable;
                watermarkProcessor.setWatermarks(wmParams, timeline.rangeEndTime - timeline.rangeStartTime);
            } else {
                hasWatermarks = 0;
            }

            // A stopped state reports error -105 and skips the pass; the while condition then ends
            // the loop, since the state is no longer STARTED.
            if (session.currentState.get() == MediaEngineState.STOPPED) {
                EngineSession.reportError(session, "state error");
                session.listener.onEvent(8200, 0, -105.0f, "invalid state");
                continue;
            }

            ArrayList<MediaClip> sources = session.engine.sourceTable.getImageClips();
            if (sources.isEmpty()) {
                EngineSession.reportError(session, "no clip found");
                session.listener.onEvent(8200, 0, -105.0f, "invalid state");
                continue;
            }

            // Each pair holds the matching clips and their output paths, used index by index
            // below; a disabled output gets an empty list, so it adds no clips and no saves.
            Pair<List<MediaClip>, List<String>> imagePairs =
                    EngineSession.pairMatchingEntries(sources, hasImages != 0 ? session.exportSetting.imageInfos : new ArrayList());
            Pair<List<MediaClip>, List<String>> wmPairs =
                    EngineSession.pairMatchingEntries(sources, hasWatermarks != 0 ? session.previewSetting.mWatermarkParam.imageCompileInfos : new ArrayList());

            List<MediaClip> imageClips = imagePairs.first;
            List<MediaClip> wmClips = wmPairs.first;

            // Merge both clip lists in z-index order; a clip found in both is taken once.
            ArrayList<MediaClip> merged = new ArrayList<>();
            // The merge relies on both lists already being ascending by zIndex, e.g. image zIndex
            // 1,3 and watermark 2,3 give 1,2,3, with clip 3 taken from the image list.
            int imageIdx = 0;
            int wmIdx = 0;
            while (imageIdx < imageClips.size() && wmIdx < wmClips.size()) {
                MediaClip imgClip = imageClips.get(imageIdx);
                MediaClip wmClip = wmClips.get(wmIdx);
                if (imgClip.zIndex < wmClip.zIndex) {
                    merged.add(imgClip);
                    imageIdx++;
                } else if (imgClip.zIndex > wmClip.zIndex) {
                    merged.add(wmClip);
                    wmIdx++;
                } else {
                    merged.add(imgClip);
                    imageIdx++;
                    wmIdx++;
                }
            }
            // Whatever is left in either list after the other runs out is already ordered and is
            // appended as is.
            for (; imageIdx < imageClips.size(); imageIdx++) {
                merged.add(imageClips.get(imageIdx));
            }
            for (; wmIdx < wmClips.size(); wmIdx++) {
                merged.add(wmClips.get(wmIdx));
            }

            // Cursors into the two path lists; because clips arrive in zIndex order, each cursor
            // advances only when the current clip matches its next pending entry.
            int imageNameIdx = 0;
            int wmNameIdx = 0;
            for (int clipIdx = 0; clipIdx < merged.size(); clipIdx++) {
                MediaClip clip = merged.get(clipIdx);
                VEBaseDecoder decoder =
                        DecodeStrategyCenter.getInstance().createVideoDecoder(
                                session.sessionId, clip, session.engine,
                                DecodeType.VE_DECODE_PLAY_IMAGE, clip.startTime);
                // A missing decoder, like a missing frame, falls through to the read-failure event
                // -206 after this branch, and the loop moves on to the next clip.
                if (decoder == null) {
                    LELogcat.Log(4, "VESaveImageController",
                            "video decoder is null because there doesn't have clip");
                } else {
                    decoder.mTargetRes = clip.displayResolution;
                    VEFrameLite frame = decoder.getNextVideoFrame(clip.startTime);
                    if (frame != null) {
                        // The timestamp is forced to 0 before processing, so the handler receives
                        // 0 rather than the clip start time.
                        frame.mPts = 0L;
                        VEFrameLite processed;
                        // Without ffmpeg loaded the image-specific processing path is used;
                        // otherwise the general frame path is used.
                        if (!EngineConfig.ffmpegLoaded) {
                            processed = session.commandHandler.processImageFrame(frame.mPts, frame, clip);
                        } else {
                            processed = session.commandHandler.processFrame(frame.mPts, frame, clip);
                        }
                        // A null result leaves the decoded frame as it is, so it is still resized
                        // and saved unprocessed. When the handler returns a new texture, the
                        // decoded one is released and the frame adopts the processed texture and
                        // size, leaving one live texture per frame.
                        if (processed == null) {
                            LELogcat.Log(4, "VESaveImageController", "process video failed ");
                        } else if (frame.mTexture != processed.mTexture) {
                            session.engine.renderEnv.releaseTexture(frame.mTexture);
                            frame.mTexture = processed.mTexture;
                            frame.setRes(processed.getRes());
                        }

                        VEResolution outputRes = session.exportSetting.mVideoRes;
                        // Downscaling happens only when an export resolution is set and fitting
                        // the frame into it changes its size.
                        if (outputRes.isValid()) {
                            VEResolution oldRes = frame.getRes();
                            VEResolution fittedRes = ImageUtils.fitResolution(oldRes, outputRes);
                            if (!oldRes.equals(fittedRes)) {
                                // The renderer is built on first need; if its program fails to
                                // load it is dropped, this clip keeps its current size, and the
                                // next clip that needs scaling tries again.
                                if (session.renderer == null) {
                                    session.renderer = new MvpRenderer();
                                    if (session.renderer.loadProgram() != 0) {
                                        session.renderer.release();
                                        session.renderer = null;
                                    }
                                }
                                if (session.renderer != null) {
                                    LELogcat.Log(2, "VESaveImageController",
                                            "downscale image: " + oldRes + " -> " + fittedRes);
                                    // Draws the old texture into a new texture of the fitted size,
                                    // then frees the old one so the frame owns only the scaled
                                    // texture.
                                    int oldTexture = frame.mTexture;
                                    int newTexture = session.engine.renderEnv.createTexture(
                                            fittedRes.mWidth, fittedRes.mHeight);
                                    session.renderer.setOutputSize(new VESize(
                                            oldRes.mWidth, oldRes.mHeight));
                                    session.renderer.setInputSize(new VESize(
                                            fittedRes.mWidth, fittedRes.mHeight));
                                    session.renderer.viewport = new int[]{
                                            0, 0, fittedRes.mWidth, fittedRes.mHeight
                                    };
                                    session.renderer.getTextureIndexFromArray(
                                            new int[]{oldTexture}, newTexture);
                                    session.engine.renderEnv.releaseTexture(oldTexture);
                                    frame.mTexture = newTexture;
                                    frame.setRes(fittedRes);
                                }
                            }
                        }

                        // Checks the frame's width and height fields rather than its resolution;
                        // an empty frame is not saved, and its texture is released.
                        if (frame.width <= 0 || frame.height <= 0) {
                            LELogcat.Log(4, "VESaveImageController",
                                    "frame size is invalid, width: " + frame.width
                                            + ", height: " + frame.height);
                            session.engine.renderEnv.releaseTexture(frame.mTexture);
                        } else {
                            // The plain image is saved first and the watermark applied after, so
                            // the plain file is written from the frame before applyWatermark is
                            // called on it.
                            if (hasImages != 0
                                    && imageNameIdx < imagePairs.second.size()
                                    && imagePairs.first.get(imageNameIdx).zIndex == clip.zIndex) {
                                String path = imagePairs.second.get(imageNameIdx++);
                                int saveResult = session.messageQueue.saveFrame(frame, clip.zIndex,
                                        path, session.exportSetting.imageQuality);
                                // Event 4105 carries the clip zIndex and the save result as its
                                // value, once per image file.
                                session.listener.onEvent(4105, clip.zIndex, saveResult, path);
                            }
                            if (hasWatermarks != 0
                                    && wmNameIdx < wmPairs.second.size()
                                    && wmPairs.first.get(wmNameIdx).zIndex == clip.zIndex) {
                                // Watermarked copies are saved at quality 100, whatever the export
                                // image quality is.
                                session.frameSink.applyWatermark(frame, session.engine);
                                String path = wmPairs.second.get(wmNameIdx++);
                                int saveResult = session.messageQueue.saveFrame(frame, clip.zIndex,
                                        path, 100);
                                session.listener.onEvent(4120, clip.zIndex, saveResult, path);
                            }
                            // The frame texture is released once, after both saves.
                            session.engine.renderEnv.releaseTexture(frame.mTexture);
                        }
                        // Skips the read-failure event below, which is reached only when no
                        // decoder or no frame was obtained.
                        continue;
                    }
                }
                session.listener.onEvent(8200, 0, -206.0f, "read image failed!");
            }

            // Completion is reported after every pass, even if some clips failed; 4119 is added
            // only when watermarked copies were requested.
            session.listener.onEvent(4103, 0, 0.0f, "compile_done");
            if (hasWatermarks != 0) {
                session.listener.onEvent(4119, 0, 0.0f, "compile_done");
            }
            LELogcat.Log(2, "VESaveImageController", "play end");
        }

        // Teardown runs once the state leaves STARTED; commandHandler is non-null here because it
        // was created at the top of run.
        if (session.renderer != null) {
            session.renderer.release();
            session.renderer = null;
        }
        session.commandHandler.release();
        session.engine.renderEnv.release();
        if (session.stateHolder != null) {
            session.stateHolder.release();
            session.stateHolder = null;
        }
        LELogcat.Log(2, "VESaveImageController", "exit thread");
    }
}
