/*
 * Coordinates one compile run. prepare builds the video writer with feature flags and an optional
 * risky-video checker; startVideo and startAudio lazily create and start worker threads;
 * reportProgress and reportError turn outcomes into time-source messages; release tears everything
 * down. The public fields are shared with the worker threads, and release sets finished and
 * released before waking any thread waiting on videoLock or audioLock. prepare must run before
 * progress reporting, because riskyChecker is created there. release leaves state STOPPED even
 * when a join is interrupted.
 */
package app.feed;

import com.ss.android.vesdklite.editor.encode.param.VECompileSetting;
import com.ss.android.vesdklite.log.LELogcat;
import com.ss.android.vesdklite.utils.VEUtilsLite;
import com.ss.android.vesdklite.utils.mediaInfo.VEMediaInfo;

import java.util.HashMap;
import java.util.Map;

public final class MediaCompiler {

    public CompileParams engine;
    public EncodeSession context;
    public MediaEngineState state = MediaEngineState.ANY;
    public float startProgress;
    public float endProgress;
    public VideoEncodeThread videoThread;
    public AudioEncodeThread audioThread;
    public WatermarkThread watermarkThread;
    public EncoderBase videoEncoder;
    public EncoderBase audioEncoder;
    public boolean finished;
    public boolean released;
    public final Object videoLock = new Object();
    public final Object audioLock = new Object();
    public Recorder muxer;
    public float speed;
    public VideoRiskInfo riskyChecker = null;

    /**
     * Needs engine and context set, since it reads the upload settings and the context's render
     * environment, time source and source table.
     */
    public static void prepare(MediaCompiler thread) {
        // encodeFlag is a bitmask: 4 when AAC/H.264 upload is allowed and 8 for watermark compile,
        // so both together give 12.
        int encodeFlag = 0;

        if (thread.engine.isUploadAacOrH264Allowed()) {
            encodeFlag |= 4;
        }

        if (thread.engine.isWatermarkCompileAllowed()) {
            encodeFlag |= 8;
        }

        VECompileSetting uploadSettings = thread.engine.uploadSettings;
        // All three must hold: the config flag (default false), the setting's detection switch,
        // and remux mode.
        boolean createRiskyChecker = VeConfigStore.getInstance().getBoolean("velite_enable_risky_video_detection", false) && uploadSettings.mEnableDetectRiskyVideoInfo && uploadSettings.isRemux;
        if (createRiskyChecker) {
            LELogcat.Log(3, "VEMediaCompile", "create VERiskyVideoChecker");
            thread.riskyChecker = new VideoRiskInfo();
        }

        // Set on the shared settings object before the writer that receives it is constructed.
        uploadSettings.mScenario = "compile";
        thread.videoEncoder = new VideoCommonWriter(uploadSettings, encodeFlag, thread.context.renderEnv, thread.riskyChecker);
        thread.videoEncoder.velThread = thread.context.timeSource;
        SourceTable sequence = thread.context.sourceTable;
        // copy the requested metadata keys over from the first clip of the first track
        if (sequence.videoTracks.size() > 0 && sequence.videoTracks.get(0).clips.size() > 0) {
            MediaClip first = sequence.videoTracks.get(0).clips.get(0);

            // A missing clip path or unreadable metadata skips the copy entirely.
            if (first != null && first.path != null) {
                HashMap meta = VEUtilsLite.getMetaData(first.path);
                if (meta != null) {
                    // Only keys present in the source metadata are copied, and a key already in
                    // the user metadata is overwritten.
                    for (Object k : uploadSettings.mCopyOverMetaDataKeys) {
                        if (meta.containsKey(k)) {
                            ((Map) uploadSettings.mUserMetaData).put(k, meta.get(k));
                        }
                    }
                }
            }
        }

    }


    /**
     * Collects risky-video info unless an encode listener is set and no file is being written;
     * message 4103 with the progress is sent in both cases.
     */
    public final void reportProgress(float progress, String msg) {
        VECompileSetting uploadSettings = engine.uploadSettings;
        if (uploadSettings.encodeListener != null && !uploadSettings.isWriteFile) {
            LELogcat.Log(2, "VEMediaCompile", "do not need collect riskyVideoInfo");
        } else {
            collectRiskyVideoInfo(this, uploadSettings.path);
        }
        context.timeSource.sendMessage(4103, progress, msg);
    }


    /**
     * Does nothing without a checker; if the output does not exist, it only logs.
     */
    public static void collectRiskyVideoInfo(MediaCompiler thread, String uri) {
        if (thread.riskyChecker != null) {
            boolean fileExists = QuietIoUtils.uriOrFileExists(uri);
            if (fileExists) {
                VEMediaInfo mediaInfo = VEUtilsLite.getMediaInfo(uri);
                if (mediaInfo != null) {
                    thread.riskyChecker.readMediaInfo(mediaInfo);
                }
                // The JSON is still sent when media info could not be read, and it goes out as
                // message 4146 with value -1.
                String gson = thread.riskyChecker.toJson();
                thread.context.timeSource.sendMessage(4146, -1.0F, gson);
                LELogcat.Log(2, "VEMediaCompile", "riskyVideoInfo:" + gson);
                return;
            }
            LELogcat.Log(2, "VEMediaCompile", "riskyVideoInfo: write file:" + uri + " file exists:" + fileExists);
        }
    }

    /**
     * The audio thread is created and started only on the first call, while prepare runs on every
     * call; the method always returns 0.
     */
    public static int startAudio(MediaCompiler thread) {
        if (thread.audioThread == null) {
            thread.audioThread = new AudioEncodeThread(thread);
            thread.audioThread.start();
        }
        thread.audioThread.prepare();
        return 0;
    }

    public static int startVideo(MediaCompiler thread) {
        if (thread.videoThread == null) {
            // Remux mode uses a RemuxThread in the videoThread slot instead of a full encode
            // thread.
            if (thread.engine.uploadSettings.isRemux) {
                thread.videoThread = new RemuxThread(thread);
            } else {
                thread.videoThread = new VideoEncodeThread(thread);
            }
            thread.videoThread.start();
        }
        thread.videoThread.prepare();
        return 0;
    }



    /**
     * Sends primary with secondary as its value when primary is positive, then for three known
     * secondary codes sends an extra message whose type depends on videoOnly. For example, -709
     * sends 8201 with 1, or 8208 with 0 when videoOnly is set; other codes send nothing extra.
     */
    public static void reportError(EventThread outputMeta, final int primary, String msg, int secondary, boolean videoOnly) {
        if (primary > 0) {
            outputMeta.sendMessage((int) primary, secondary, msg);
        }
        if (secondary == -904) {
            int msgType = 8209;
            float num = 0;
            if (videoOnly) {
                msgType = 8210;
            } else {
                num = 1;
            }
            outputMeta.sendMessage(msgType, (float) num, "init muxer error");
        } else if (secondary == -709) {
            int msgType = 8201;
            float num = 0;
            if (videoOnly) {
                msgType = 8208;
            } else {
                num = 1;
            }
            outputMeta.sendMessage(msgType, (float) num, "init audio video encoder error");
        } else if (secondary == -700) {
            int msgType = 8193;
            if (videoOnly) {
                msgType = 8192;
            }
            // Unlike the other two cases, this passes the secondary code itself, -700, as the
            // value.
            outputMeta.sendMessage(msgType, secondary, "init video encoder error");
        }
    }

    public final int release() {
        LELogcat.Log(2, "VEMediaCompile", "release...");
        try {
            // The flags are set before notifying so that woken waiters see the shutdown.
            finished = true;
            released = true;
            synchronized (videoLock) {
                videoLock.notify();
            }
            synchronized (audioLock) {
                audioLock.notify();
            }
            // Encoders still running are stopped before their threads are joined.
            if (videoEncoder != null && videoEncoder.running && !videoEncoder.isFinished()) {
                videoEncoder.stop();
            }
            if (audioEncoder != null && audioEncoder.running && !audioEncoder.isFinished()) {
                audioEncoder.stop();
            }
            // Joins run in the order audio, video, watermark, then muxer; each reference is
            // cleared after its join.
            if (audioThread != null) {
                audioThread.release();
                audioThread.join();
                audioThread = null;
            }
            if (videoThread != null) {
                videoThread.release();
                videoThread.join();
                videoThread = null;
            }
            if (watermarkThread != null) {
                watermarkThread.release();
                watermarkThread.join();
                watermarkThread = null;
            }
            if (muxer != null) {
                muxer.release();
                muxer.join();
                muxer = null;
            }
            if (audioEncoder != null) {
                audioEncoder.release();
                audioEncoder = null;
            }
            if (videoEncoder != null) {
                videoEncoder = null;
            }
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        state = MediaEngineState.STOPPED;
        return 0;
    }
}
