/*
 * Encodes rendered video textures and raw audio frames, then writes the resulting packets into the
 * muxer held in the inherited mediaInfo field. onPacket must run first. It creates the video
 * encoder from a fallback list of codec types, the AAC audio encoder and a muxer chosen from the
 * stream bits. encodeFrame and onMetadata then feed their encoder and create the muxer stream from
 * the encoder's format once needed. They drain packets into the muxer, and an end-of-stream frame
 * leads to flush or closeOutput, which stop each stream once and pass teardown to stopInternal.
 */
package X;

import app.feed.AudioEncoder;
import app.feed.CodecSpecificData;
import app.feed.EncoderBase;

import app.feed.MediaEngineDebugLog;
import app.feed.EglCore;
import app.feed.EngineConfig;
import app.feed.SettingsStore;
import app.feed.TextureManager;

import app.feed.AudioFrame;

import android.media.MediaFormat;
import android.os.Build;

import com.ss.android.vesdklite.editor.encode.muxer.VEMuxer;
import com.ss.android.vesdklite.editor.encode.param.VECompileSetting;
import com.ss.android.vesdklite.editor.encode.video.VEVideoEncoder;
import com.ss.android.vesdklite.editor.frame.VEEncodeData;
import com.ss.android.vesdklite.editor.frame.VEFrameLite;
import com.ss.android.vesdklite.log.LELogcat;

import java.util.List;
import app.feed.MuxerType;
import app.feed.CodecTypeList;

public final class FrameWriter extends EncoderBase {
    // 0x10: video stream, 0x20: audio stream
    public int streamFlags;
    /**
     * Created and configured for AAC in onPacket only when the audio bit is set; null otherwise or
     * after release.
     */
    public AudioEncoder audioEncoder;
    /**
     * Passed through to VEVideoEncoder.createEncoder for each codec type tried.
     */
    public TextureManager encoderCallback;
    /**
     * Notified with the frame's resolution once per video packet written in encodeFrame.
     */
    public ErrorCallbacks frameCallback;
    /**
     * Set by onPacket and passed to every createEncoder attempt.
     */
    public EglCore inputSource;
    public VEVideoEncoder videoEncoder;
    /**
     * Stays -1 until onPacket picks a codec, then holds the type of the last encoder attempted.
     */
    public int codecType = -1;
    public boolean aacOptEnabled = false;
    /**
     * Set to 2048 in onPacket only for an ffmpeg muxer or a platform muxer on API 30 or later;
     * otherwise it keeps its prior value, 0 by default, which disables the zero-padding step in
     * onMetadata.
     */
    public int audioSamplesPerFrame;
    /**
     * Microseconds subtracted from every audio packet's timestamps in writeVideoData; for example
     * 2048 samples at 44100 Hz gives 46439.
     */
    public long audioOffsetUs = 0;

    @Override
    public final int addAudioTrack(MediaFormat mediaFormat) {
        return mediaInfo.createAudioStream(mediaFormat, CodecSpecificData.fromFormat(mediaFormat));
    }

    @Override
    public final int addVideoTrack(MediaFormat mediaFormat) {
        return mediaInfo.createVideoStream(mediaFormat, CodecSpecificData.fromFormat(mediaFormat));
    }

    @Override
    public final int closeOutput() {
        if (mediaInfo == null) {
            return 0;
        }
        if (this.audioEos || !mediaInfo.mIsAudioStreamReady) {
            return 0;
        }
        this.audioEos = true;
        LELogcat.Log(3, "VEEncodeWriter", "stopWriteAudio...");
        if (mediaInfo != null) {
            mediaInfo.stopWriteAudio();
        }
        return stopInternal();
    }

    @Override
    public final int encodeFrame(VEFrameLite frame) {
        if (mediaInfo == null || videoEncoder == null || videoEos) {
            return -1;
        }
        int encodeVideoFromTexture = videoEncoder
                .encodeVideoFromTexture(frame.mTexture, frame.mPts, frame.getRes().mWidth, frame.getRes().mHeight, frame.isEndOfStream);
        // A -204 result is not treated as failure, so any packets already pending are still
        // drained below.
        if (encodeVideoFromTexture < 0 && encodeVideoFromTexture != -204) {
            LELogcat.Log(3, "VEEncodeWriter", "encode video frame failed!!! ret: " + encodeVideoFromTexture);
            return encodeVideoFromTexture;
        }
        // The first packet is fetched before the stream check, but it is written only after the
        // stream exists.
        VEEncodeData codecData = videoEncoder.getCodecData();
        // The video stream is created on the first call that finds it not ready, using the
        // encoder's own format and extra data.
        if (!mediaInfo.mIsVideoStreamReady && (encodeVideoFromTexture = mediaInfo.createVideoStream(videoEncoder.getMediaFormat(), videoEncoder.getExtraData())) < 0) {
            LELogcat.Log(4, "VEEncodeWriter", "create video stream failed!!! ret: " + encodeVideoFromTexture);
            return encodeVideoFromTexture;
        }
        // Goes through writeAudioData, which forwards to writeVideoDataEx and so to the muxer's
        // video packet writer.
        while (codecData != null) {
            int writeResult = writeAudioData(codecData);
            if (writeResult < 0) {
                LELogcat.Log(3, "VEEncodeWriter", "write video packet failed!!! ret: " + writeResult);
                // A write failure stops draining but is not returned; the method still reaches the
                // end-of-stream check and returns 0.
                break;
            }
            codecData = videoEncoder.getCodecData();
            if (frameCallback != null) {
                frameCallback.onFrameEncoded(frame.getRes());
            }
        }
        if (frame.isEndOfStream) {
            flush();
        }
        return 0;
    }

    @Override
    public final int flush() {
        if (mediaInfo == null) {
            return 0;
        }
        if (this.videoEos || !mediaInfo.mIsVideoStreamReady) {
            return 0;
        }
        this.videoEos = true;
        LELogcat.Log(3, "VEEncodeWriter", "stopWriteVideo...");

        if (mediaInfo != null) {
            mediaInfo.stopWriteVideo();
        }
        return stopInternal();
    }

    @Override
    public final int onMetadata(AudioFrame audioFrame) {
        if (audioEncoder == null || audioEos || mediaInfo == null) {
            return -1;
        }
        int ret;
        // On the end-of-stream frame with padding enabled, a zeroed buffer is encoded in place of
        // the frame's own data, with its end flag false so the drain loop below closes the stream.
        // The size is rounded up to whole 1024-sample blocks times channels times 2 bytes; for
        // example 2048 samples and 2 channels give 8192 bytes.
        if (aacOptEnabled && audioFrame.isEndOfStream && audioSamplesPerFrame > 0) {
            ret = audioEncoder.encode(new byte[(((int) Math.ceil((audioSamplesPerFrame * 1.0d) / 1024.0d)) * 1024) * compileSetting.mChannelCounts * 2], audioFrame.pts, false);
        } else {
            ret = audioEncoder.encode(audioFrame.data, audioFrame.pts, audioFrame.isEndOfStream);
        }
        if (ret < 0 && ret != -204) {
            LELogcat.Log(4, "VEEncodeWriter", "encode audio frame failed!!! ret: " + ret);
            return ret;
        }
        if (!mediaInfo.mIsAudioStreamReady) {
            int createAudioStream = mediaInfo.createAudioStream(audioEncoder.mediaFormat, audioEncoder.extraData);
            if (createAudioStream < 0) {
                LELogcat.Log(4, "VEEncodeWriter", "create audio stream failed!!! ret: " + createAudioStream);
                return createAudioStream;
            }
        }
        VEEncodeData encodeData = audioEncoder.getCodecData();
        // Only one packet is written per call here, and only when encode returned exactly 0; any
        // further packets wait for the next call or the drain loop.
        if (encodeData != null && ret == 0 && (ret = writeVideoData(encodeData)) < 0) {
            LELogcat.Log(4, "VEEncodeWriter", "write audio packet failed!!! ret: " + ret);
            return ret;
        }
        if (audioFrame.isEndOfStream) {
            // Repeatedly signals end of stream and writes every available packet. It loops while
            // encode returns zero or more, and stops on -204 (returns 0) or another negative code
            // (returns it), closing audio output in both cases.
            while (true) {
                ret = audioEncoder.encode(null, -1, true);
                encodeData = audioEncoder.getCodecData();
                while (encodeData != null) {
                    writeVideoData(encodeData);
                    encodeData = audioEncoder.getCodecData();
                }
                if (!mediaInfo.mIsAudioStreamReady) {
                    int createAudioStream = mediaInfo.createAudioStream(audioEncoder.mediaFormat, audioEncoder.extraData);
                    if (createAudioStream < 0) {
                        LELogcat.Log(4, "VEEncodeWriter", "create audio stream failed!!! ret: " + createAudioStream);
                        return createAudioStream;
                    }
                    // Skips the result checks so the encoder is drained again now that the stream
                    // exists.
                    continue;
                }
                if (ret == -204) {
                    closeOutput();
                    return 0;
                }
                if (ret < 0) {
                    LELogcat.Log(4, "VEEncodeWriter", "drain audio encoder failed!!! ret: " + ret);
                    closeOutput();
                    return ret;
                }
            }
        }
        return 0;
    }

    @Override
    public final int onPacket(EglCore eglContext) {
        LELogcat.Log(4, "VEEncodeWriter", "init common writer...");
        this.inputSource = eglContext;
        // Bit 0x20 requests audio and bit 0x10 requests video; both encoders are created only if
        // still null, so repeated calls reuse them.
        boolean hasAudio = (this.streamFlags & 32) > 0;
        boolean hasVideo = (this.streamFlags & 16) > 0;
        int ret = -1;
        if (hasVideo) {
            if (videoEncoder == null) {
                List<Integer> list;
                if (compileSetting.useHWEncoder) {
                    LELogcat.Log(3, "VEEncodeWriter", "use hw Encoder!!!");
                    codecType = compileSetting.mHWSettings.mCodecType;
                    list = CodecTypeList.hwCodecTypes;
                } else {
                    codecType = compileSetting.mSWSettings.mCodecType;
                    list = CodecTypeList.swCodecTypes;
                }
                // Tries codec types from the configured one to the end of the list. A configured
                // type not in the list starts at the first entry; for example with list [a, b, c]
                // and b configured, b then c are tried, never a.
                int indexOf = list.indexOf(codecType);
                if (indexOf < 0) {
                    indexOf = 0;
                }
                while (indexOf < list.size()) {
                    codecType = list.get(indexOf).intValue();
                    LELogcat.Log(2, "VEEncodeWriter", "create encoder: " + codecType);
                    videoEncoder = VEVideoEncoder.createEncoder(codecType, inputSource, compileSetting, encoderCallback);
                    if (videoEncoder != null) {
                        break;
                    }
                    indexOf++;
                }
                if (videoEncoder == null) {
                    LELogcat.Log(4, "VEEncodeWriter", "init video encode failed@!!!!");
                    // Returns -700 with running left unchanged when no type in the list yields an
                    // encoder.
                    return -700;
                }
                ret = 0;
            }
        }
        if (hasAudio && audioEncoder == null) {
            audioEncoder = new AudioEncoder();
            ret = audioEncoder.configure("audio/mp4a-latm", compileSetting.mSampleRate, compileSetting.mChannelCounts, compileSetting.mAudioBitRate);
            if (ret != 0) {
                LELogcat.Log(4, "VEEncodeWriter", "init audio encode failed@!!!!");
                return -709;
            }
        }
        // Must be set before createMuxerObject below, which receives params.
        if (videoEncoder != null && (codecType & 20) > 0) {
            params.remuxCodecType = 1;
        }
        if (mediaInfo == null) {
            boolean muxerHasAudio;
            boolean muxerHasVideo;
            MuxerType muxerType;
            // Mask 34 is bit 0x20 plus bit 0x02 and mask 17 is bit 0x10 plus bit 0x01, so either
            // bit of a pair marks the stream for the muxer.
            muxerHasAudio = (this.streamFlags & 34) > 0;
            muxerHasVideo = (this.streamFlags & 17) > 0;
            boolean isFfmpegEnabled = EngineConfig.isFfmpegEnabled();
            // Audio-only output uses the AAC muxer; otherwise ffmpeg when the engine config
            // enables it, else the platform muxer.
            if (muxerHasAudio && !muxerHasVideo) {
                muxerType = MuxerType.AAC_MUXER;
            } else if (isFfmpegEnabled) {
                muxerType = MuxerType.FFMPEG_MUXER;
            } else {
                muxerType = MuxerType.MEDIA_MUXER;
            }
            // The inherited frameRate field is used as muxer init flags: bit 1 when an encode
            // listener exists, bit 2 when writing a file.
            int muxerFlags = frameRate;
            if (compileSetting.encodeListener != null) {
                frameRate = muxerFlags | 1;
            }
            if (compileSetting.isWriteFile) {
                frameRate |= 2;
            }
            LELogcat.Log(2, "VEEncodeWriter", "create muxer: " + params.remuxCodecType);
            mediaInfo = VEMuxer.createMuxerObject(muxerType, params);
            if (mediaInfo != null) {
                ret = mediaInfo.initMuxer(frameRate);
                // Only a failed platform muxer is retried, by releasing it and creating an ffmpeg
                // muxer with the same params and flags.
                if (ret != 0 && muxerType == MuxerType.MEDIA_MUXER) {
                    LELogcat.Log(4, "VEEncodeWriter", "restart muxer to ffmpeg muxer!!");
                    MuxerType muxerType2 = MuxerType.FFMPEG_MUXER;
                    mediaInfo.release();
                    mediaInfo = VEMuxer.createMuxerObject(muxerType2, params);
                    if (mediaInfo != null) {
                        ret = mediaInfo.initMuxer(frameRate);
                    }
                }
            }
            if (mediaInfo == null || ret != 0) {
                LELogcat.Log(4, "VEEncodeWriter", "init muxer failed! mMuxer: " + muxerType);
                ret = -904;
                // Even on failure running is set true before returning -904.
                this.running = true;
                return ret;
            }
            mediaInfo.setEncodeListener(compileSetting.encodeListener);
            mediaInfo.hasAudio = muxerHasAudio;
            mediaInfo.hasVideo = muxerHasVideo;
        } else if (ret != 0) {
            this.running = true;
            return ret;
        }
        if (aacOptEnabled) {
            // mediaInfo is non-null here, since every null path above has already returned.
            if (mediaInfo.mMuxerType == MuxerType.FFMPEG_MUXER || (mediaInfo.mMuxerType == MuxerType.MEDIA_MUXER && Build.VERSION.SDK_INT >= 30)) {
                audioSamplesPerFrame = 2048;
            }
            // Computed in every case while the option is on, so a sample count of 0 gives an
            // offset of 0.
            audioOffsetUs = (long) ((((double) audioSamplesPerFrame) * 1.0d) * 1.0E6d / ((double) compileSetting.mSampleRate));
        }
        this.running = true;
        return ret;
    }

    @Override
    public final int writeAudioData(VEEncodeData encodeData) {
        // Writes to the muxer's video packet writer; encodeFrame sends its video packets through
        // this method.
        return writeVideoDataEx(encodeData, false, null, false);
    }

    @Override
    public final int writeVideoData(VEEncodeData encodeData) {
        // Writes to the muxer's audio packet writer and is used for audio packets from onMetadata,
        // shifting pts, dts and the buffer info time back by audioOffsetUs when the AAC option is
        // on.
        if (encodeData != null && mediaInfo != null) {
            if (aacOptEnabled) {
                encodeData.pts -= audioOffsetUs;
                encodeData.dts -= audioOffsetUs;
                if (encodeData.info != null) {
                    encodeData.info.presentationTimeUs -= audioOffsetUs;
                }
            }
            int writeAudioPacket = mediaInfo.writeAudioPacket(encodeData);
            return writeAudioPacket;
        }
        return 0;
    }

    @Override
    public final int writeVideoDataEx(VEEncodeData encodeData, boolean isKeyFrame, MediaFormat mediaFormat, boolean isEndOfStream) {
        if (encodeData != null && mediaInfo != null) {
            int writeVideoPacket = mediaInfo.writeVideoPacket(encodeData);
            return writeVideoPacket;
        }
        return 0;
    }

    /**
     * Synchronized because both flush and closeOutput call it; the muxer is flushed and released
     * only when isFinished reports true. mediaInfo is not cleared, so release frees it again.
     */
    private synchronized int stopInternal() {
        if (mediaInfo != null && isFinished()) {
            mediaInfo.doFlush();
            mediaInfo.release();
            LELogcat.Log(3, "VEEncodeWriter", "stopInternal...");
        }
        return 0;
    }

    @Override
    public final void release() {
        LELogcat.Log(2, "VEEncodeWriter", "release common writer!");
        running = false;
        if (audioEncoder != null) {
            audioEncoder.release();
            audioEncoder = null;
        }
        if (videoEncoder != null) {
            videoEncoder.release();
            videoEncoder = null;
        }
        if (mediaInfo != null) {
            mediaInfo.release();
            mediaInfo = null;
        }
    }

    public FrameWriter(VECompileSetting setting, int flags, TextureManager renderEnv, ErrorCallbacks errorCallbacks) {
        super(setting, flags);
        this.encoderCallback = renderEnv;
        this.frameCallback = errorCallbacks;
        // The AAC padding and timestamp-shift option comes from the stored setting
        // "velite_enable_aac_opt", defaulting to false.
        Boolean valueOf = Boolean.valueOf(SettingsStore.getInstance().getBoolean("velite_enable_aac_opt", false));
        this.aacOptEnabled = valueOf.booleanValue();
        MediaEngineDebugLog.log("VEEncodeWriter", "velite_enable_aac_opt", valueOf);
    }
}
