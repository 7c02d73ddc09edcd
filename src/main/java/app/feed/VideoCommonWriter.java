/*
 * Turns rendered video textures and PCM audio frames into encoded packets and hands them to a
 * muxer. onPacket must run first: it picks a video encoder by falling back along a list of codec
 * types, sets up an AAC encoder, and creates the muxer. encodeFrame and onMetadata return -1 until
 * that is done. Each creates its muxer stream from the encoder's first output format, writes
 * packets, and at end of stream drains its encoder and ends its side through flush or closeOutput.
 * Both of those reach the synchronized stopMuxer, which finishes the muxer once isFinished()
 * holds.
 */
package app.feed;

import android.media.MediaFormat;
import android.os.Build;

import com.ss.android.vesdklite.editor.encode.muxer.VEMuxer;
import com.ss.android.vesdklite.editor.encode.param.VECompileSetting;
import com.ss.android.vesdklite.editor.encode.video.VEVideoEncoder;
import com.ss.android.vesdklite.editor.frame.VEEncodeData;
import com.ss.android.vesdklite.editor.frame.VEFrameLite;
import com.ss.android.vesdklite.log.LELogcat;

import java.util.List;

public class VideoCommonWriter extends EncoderBase {
    /**
     * Codec type of the last encoder creation attempt. It stays -1 until onPacket reaches the
     * video branch, and a bit test on it sets the muxer's remuxCodecType.
     */
    public int codecType = -1;
    public EglCore eglCore;
    /**
     * Passed to every VEVideoEncoder.createEncoder attempt in onPacket.
     */
    public TextureManager encodeParams;
    /**
     * May be null; when set, it gets the frame resolution after each video packet that encodeFrame
     * writes without error.
     */
    public VideoRiskInfo frameListener;
    public AudioEncoder audioEncoder;
    public boolean aacOptEnabled;
    /**
     * Microseconds subtracted from every audio packet's timestamps in writeVideoData; computed in
     * onPacket and 0 until then.
     */
    public long ptsOffsetUs;
    /**
     * Samples in the AAC padding block. It is 0 unless onPacket sets it, and while it is 0 the
     * end-of-stream padding in onMetadata is skipped and ptsOffsetUs works out to 0.
     */
    public int audioFrameSamples;
    public VEVideoEncoder videoEncoder;

    /**
     * Synchronized because flush and closeOutput each call it when their side ends. It flushes and
     * releases the muxer only when isFinished() holds at that call, and returns 0 in all cases.
     */
    private synchronized int stopMuxer() {
        if (mediaInfo != null) {
            if (isFinished()) {
                mediaInfo.doFlush();
                mediaInfo.release();
                LELogcat.Log(3, "VEVideoCommonWriter", "stopInternal...");
            }
        }
        return 0;
    }

    /**
     * Same as the four-argument constructor with no frame listener.
     */
    public VideoCommonWriter(VECompileSetting eCompileSetting, int i, TextureManager commonInputSurface) {
        this(eCompileSetting, i, commonInputSurface, null);
    }

    public VideoCommonWriter(VECompileSetting eCompileSetting, int i, TextureManager commonInputSurface, VideoRiskInfo frameListener) {
        super(eCompileSetting, i);
        this.encodeParams = commonInputSurface;
        this.frameListener = frameListener;
        //判断是否要aac优化,audio optimization
        aacOptEnabled = VeConfigStore.getInstance().getBoolean("velite_enable_aac_opt", false);
        MediaEngineDebugLog.log("VEVideoCommonWriter", "velite_enable_aac_opt", Boolean.valueOf(aacOptEnabled));
    }

    /**
     * Sets up the writer and returns the status of the last setup step that ran: -700 if no video
     * encoder could be created, -709 if the audio encoder fails to configure, -904 if the muxer
     * fails to initialize, and 0 on success. Each object is created only while its field is null,
     * so a call that finds all of them in place returns -1 and skips the AAC timing setup. running
     * is set on every path that does not return early, including the -904 case.
     */
    @Override
    public final int onPacket(EglCore vELiteEGL) {
        int muxerFlags = 0;
        int i = -1;
        LELogcat.Log(4, "VEVideoCommonWriter", "init common writer...");
        boolean z = true;
        this.eglCore = vELiteEGL;
        // The same two bits of frameRate later set the muxer's hasAudio and hasVideo flags.
        if ((this.frameRate & 4) <= 0) {
            z = false;
        }//audio
        int i3 = (this.frameRate & 8) > 0 ? 1 : 0;//video
        //it's not remux type && has video && encoder is null
        if (!this.compileSetting.isRemux && i3 != 0 && this.videoEncoder == null) {
            //是否用硬编码？
            if (this.compileSetting.useHWEncoder) {
                LELogcat.Log(3, "VEVideoCommonWriter", "use hw Encoder!!!");
                codecType = this.compileSetting.mHWSettings.mCodecType;
            } else {
                codecType = this.compileSetting.mSWSettings.mCodecType;
            }
            // The search starts at the configured type's index in the hardware or software list,
            // or at index 0 if the type is not listed, and moves forward until createEncoder
            // returns non-null. For a configured type at index 1 that fails, index 2 is tried next
            // and index 0 never is.
            List arrayList = CodecTypeList.hwCodecTypes;
            if (!this.compileSetting.useHWEncoder) {
                arrayList = CodecTypeList.swCodecTypes;
            }
            i = arrayList.indexOf(Integer.valueOf(codecType));
            int i4 = 0;
            if (i >= 0) {
                i4 = i;
            }
            while (i4 < arrayList.size()) {
                int i5 = i4 + 1;
                int intValue = ((Integer) arrayList.get(i4)).intValue();
                codecType = intValue;
                LELogcat.Log(2, "VEVideoCommonWriter", "create encoder: " + intValue);
                this.videoEncoder = VEVideoEncoder.createEncoder(intValue, this.eglCore, this.compileSetting, this.encodeParams);
                i4 = i5;
                if (this.videoEncoder != null) {
                    break;
                }
            }
            // Collapses the outcome to 0 or -1 so the report and the check below see the same
            // status.
            if (this.videoEncoder == null) {
                i = -1;
            } else {
                i = 0;
            }
            if (this.compileSetting.useHWEncoder) {
                DecoderReporter.report(this.compileSetting.mScenario, "hw", i, this.compileSetting.mHWSettings.getEncodeSetting());
            } else {
                DecoderReporter.report(this.compileSetting.mScenario, "sw", i, this.compileSetting.mSWSettings.getEncodeSetting());
            }
            if (i != 0) {
                LELogcat.Log(4, "VEVideoCommonWriter", "init video encode failed@!!!!");
                return -700;
            }
        }
        // An encoder created by an earlier call also takes this path. A codec type with bit 4 or
        // bit 16 set gives remuxCodecType 1; any other type leaves it unchanged.
        if (this.videoEncoder != null) {
            int i6 = codecType;
            if ((i6 & 4) > 0) {
                this.params.remuxCodecType = 1;
            } else if ((i6 & 16) > 0) {
                this.params.remuxCodecType = 1;
            }
        }
        // Created only once; "audio/mp4a-latm" is the AAC MIME type, configured from the compile
        // setting's sample rate, channel count and audio bit rate.
        if (z && this.audioEncoder == null) {
            this.audioEncoder = new AudioEncoder();
            i = this.audioEncoder.configure("audio/mp4a-latm", this.compileSetting.mSampleRate, this.compileSetting.mChannelCounts, this.compileSetting.mAudioBitRate);
            if (i != 0) {
                LELogcat.Log(4, "VEVideoCommonWriter", "init audio encode failed@!!!!");
                return -709;
            }
        }
        if (this.mediaInfo == null) {
            boolean z2 = (this.frameRate & 4) > 0;
            boolean z3 = (this.frameRate & 8) > 0;
            // Audio-only output (mask exactly 4) always uses the AAC muxer. Otherwise the FFmpeg
            // muxer is used when enabled, and the platform MediaMuxer when not.
            boolean z4 = this.frameRate == 4;
            boolean isFfmpegEnabled = EngineConfig.isFfmpegEnabled();
            MuxerType muxerType;
            if (z4) {
                muxerType = MuxerType.AAC_MUXER;
            } else if (isFfmpegEnabled) {
                muxerType = MuxerType.FFMPEG_MUXER;
            } else {
                muxerType = MuxerType.MEDIA_MUXER;
            }
            this.mediaInfo = VEMuxer.createMuxerObject(muxerType, this.params);
            // Bit 1 asks the muxer to report to the encode listener and bit 2 to write a file; the
            // same flags are reused if the muxer is retried below.
            if (this.compileSetting.encodeListener != null) {
                muxerFlags = 0 | 1;
            }
            if (this.compileSetting.isWriteFile) {
                muxerFlags |= 2;
            }
            i = -1;
            if (this.mediaInfo != null) {
                this.mediaInfo.mMessager = this.velThread;
                i = this.mediaInfo.initMuxer(muxerFlags);
                if (i != 0) {
                    // A failed MediaMuxer is replaced by an FFmpeg muxer only while FFmpeg is
                    // enabled; any other failure, or a failed retry, gives -904.
                    if (!muxerType.equals(MuxerType.MEDIA_MUXER) || !EngineConfig.isFfmpegEnabled()) {
                        LELogcat.Log(4, "VEVideoCommonWriter", "init muxer failed! mMuxer: " + muxerType);
                        i = -904;
                    } else {
                        //MediaMuxer can not:(
                        LELogcat.Log(4, "VEVideoCommonWriter", "restart muxer to ffmpeg muxer!!");
                        this.mediaInfo.release();
                        this.mediaInfo = VEMuxer.createMuxerObject(MuxerType.FFMPEG_MUXER, this.params);
                        this.mediaInfo.mMessager = this.velThread;
                        i = this.mediaInfo.initMuxer(muxerFlags);
                        if (i != 0) {
                            LELogcat.Log(4, "VEVideoCommonWriter", "init muxer failed! mMuxer: " + muxerType);
                            i = -904;
                        }
                    }
                }
                // The listener and stream flags are set only when initialization succeeds.
                if (i == 0) {
                    this.mediaInfo.setEncodeListener(this.compileSetting.encodeListener);
                    if (z2) {
                        this.mediaInfo.hasAudio = true;
                    }
                    if (z3) {
                        this.mediaInfo.hasVideo = true;
                    }
                }
            }
        }
        // With the AAC option on, the padding length is 2048 samples only for the FFmpeg muxer, or
        // for MediaMuxer on API 30 and above. The offset is that length in microseconds: 2048
        // samples at 44100 Hz give 2048 * 1000000 / 44100 ≈ 46439.9, truncated to 46439 us.
        if (i == 0 && this.aacOptEnabled) {
            if (this.mediaInfo.mMuxerType == MuxerType.FFMPEG_MUXER || (this.mediaInfo.mMuxerType == MuxerType.MEDIA_MUXER && Build.VERSION.SDK_INT >= 30)) {// 30 is android 11
                this.audioFrameSamples = 2048;
            }
            this.ptsOffsetUs = (long) ((((double) this.audioFrameSamples) * 1.0d) * 1000000.0d / ((double) this.compileSetting.mSampleRate));
        }
        this.running = true;
        return i;
    }

    /**
     * Encodes one PCM audio frame and writes the result through writeVideoData. Returns -1 when
     * there is no audio encoder or muxer, or when the audio side has already ended.
     */
    @Override
    public final int onMetadata(AudioFrame audioFrame) {
        if (this.audioEncoder == null || this.audioEos || this.mediaInfo == null) {
            return -1;
        }
        int encode;
        // With the AAC option on, an end-of-stream frame is replaced by a zero buffer of whole
        // 1024-sample blocks covering audioFrameSamples, at two bytes per sample per channel. It
        // is sent without the end flag, so 2048 samples in stereo give 2 blocks and 2 * 1024 * 2 *
        // 2 = 8192 bytes.
        if (!this.aacOptEnabled || !audioFrame.endOfStream || this.audioFrameSamples <= 0) {
            encode = this.audioEncoder.encode(audioFrame.data, audioFrame.length, audioFrame.endOfStream);
        } else {
            encode = (int) Math.ceil((((double) this.audioFrameSamples) * 1.0d) / 1024.0d);
            byte[] bArr = new byte[((((encode * 1024) * this.compileSetting.mChannelCounts) * 2) * 1)];
            encode = this.audioEncoder.encode(bArr, audioFrame.length, false);
        }
        // -204 is accepted alongside non-negative results; any other negative status is logged and
        // returned.
        if (encode >= 0 || encode == -204) {
            // The audio stream is created from the encoder's format and extra data on the first
            // accepted result, before any packet is written.
            if (!this.mediaInfo.mIsAudioStreamReady) {
                int createAudioStream = this.mediaInfo.createAudioStream(this.audioEncoder.mediaFormat, this.audioEncoder.extraData);
                if (createAudioStream < 0) {
                    LELogcat.Log(4, "VEVideoCommonWriter", "create audio stream failed!!! ret: " + createAudioStream);
                    return createAudioStream;
                }
            }
            VEEncodeData codecData = this.audioEncoder.getCodecData();
            // A packet is written only when the encoder returned exactly 0, so a positive or -204
            // status writes nothing here.
            if (codecData != null && encode == 0) {
                int writeRet = writeVideoData(codecData);
                if (writeRet < 0) {
                    LELogcat.Log(4, "VEVideoCommonWriter", "write audio packet failed!!! ret: " + writeRet);
                    return writeRet;
                }
            }
            if (!audioFrame.endOfStream) {
                return 0;
            }
            // drain the encoder until it reports the end of the stream
            while (true) {
                // Each pass signals end of stream with no data and writes every ready packet. The
                // loop returns on a write error, and ends the audio side and returns on an encoder
                // error. It creates the stream and repeats while the stream is missing, and
                // finishes through closeOutput once -204 comes back.
                encode = this.audioEncoder.encode(null, -1L, true);
                for (codecData = this.audioEncoder.getCodecData(); codecData != null; codecData = this.audioEncoder.getCodecData()) {
                    int writeRet = writeVideoData(codecData);
                    if (writeRet < 0) {
                        LELogcat.Log(4, "VEVideoCommonWriter", "write audio packet failed!!! ret: " + writeRet);
                        return writeRet;
                    }
                }
                if (encode < 0 && encode != -204) {
                    LELogcat.Log(4, "VEVideoCommonWriter", "drain audio encoder failed!!! ret: " + encode);
                    closeOutput();
                    return encode;
                }
                if (!this.mediaInfo.mIsAudioStreamReady) {
                    int createAudioStream = this.mediaInfo.createAudioStream(this.audioEncoder.mediaFormat, this.audioEncoder.extraData);
                    if (createAudioStream < 0) {
                        LELogcat.Log(4, "VEVideoCommonWriter", "create audio stream failed!!! ret: " + createAudioStream);
                        return createAudioStream;
                    }
                    continue;
                }
                if (encode == -204) {
                    closeOutput();
                    return 0;
                }
            }
        }
        LELogcat.Log(4, "VEVideoCommonWriter", "encode audio frame failed!!! ret: " + encode);
        return encode;
    }

    /**
     * Ends the video side. It is a no-op returning 0 if there is no muxer, video has already
     * ended, or the video stream was never created. Otherwise it sets videoEos so encodeFrame
     * returns -1 from then on, stops the muxer's video writing and calls stopMuxer.
     */
    @Override
    public final int flush() {
        if (this.mediaInfo == null) {
            return 0;
        }
        if (this.videoEos || !this.mediaInfo.mIsVideoStreamReady) {
            return 0;
        }
        this.videoEos = true;
        LELogcat.Log(3, "VEVideoCommonWriter", "stopWriteVideo...");
        if (this.mediaInfo != null) {
            this.mediaInfo.stopWriteVideo();
        }
        return stopMuxer();
    }

    /**
     * Used by encodeFrame for video encoder output. The packet goes to writeVideoDataEx as an
     * ordinary packet, which hands it to the muxer's video packet writer.
     */
    @Override
    public final int writeAudioData(VEEncodeData audioEncoder) {
        return writeVideoDataEx(audioEncoder, false, null, false);
    }

    /**
     * Used by onMetadata for audio encoder output, which goes to the muxer's audio packet writer;
     * a null packet or muxer returns 0.
     */
    @Override
    public final int writeVideoData(VEEncodeData vEEncodeData) {
        int writeAudioPacket;
        if (vEEncodeData == null || this.mediaInfo == null) {
            writeAudioPacket = 0;
        } else {
            // The offset is subtracted in place from pts, dts and the buffer info time, so the
            // passed object keeps the shifted values. A packet at 100000 us with a 46439 us offset
            // is written at 53561 us.
            if (this.aacOptEnabled) {
                vEEncodeData.pts -= this.ptsOffsetUs;
                vEEncodeData.dts -= this.ptsOffsetUs;
                if (vEEncodeData.info != null) {
                    vEEncodeData.info.presentationTimeUs -= this.ptsOffsetUs;
                }
            }
            writeAudioPacket = this.mediaInfo.writeAudioPacket(vEEncodeData);
            if (writeAudioPacket < 0) {
                return writeAudioPacket;
            }
        }
        return writeAudioPacket;
    }

    /**
     * With z false, the packet is simply written to the muxer's video writer when both the packet
     * and the muxer exist. With z true, z2 ends the video side through flush and writes nothing.
     * Otherwise the video stream is created from mediaFormat and its codec-specific data if not
     * yet ready. With z true, mediaInfo must already be set.
     */
    @Override
    public final int writeVideoDataEx(VEEncodeData vEEncodeData, boolean z, MediaFormat mediaFormat, boolean z2) {
        int i = 0;
        byte[] fromFormat;
        if (z) {
            if (z2) {
                flush();
                return 0;
            }
            if (!this.mediaInfo.mIsVideoStreamReady) {
                fromFormat = CodecSpecificData.fromFormat(mediaFormat);
                i = this.mediaInfo.createVideoStream(mediaFormat, fromFormat);
                if (i < 0) {
                    LELogcat.Log(3, "VEVideoCommonWriter", "create video stream failed!!! ret: " + i);
                    return i;
                }
            }
        }
        return vEEncodeData != null && this.mediaInfo != null ? this.mediaInfo.writeVideoPacket(vEEncodeData) : i;
    }

    /**
     * Encodes one frame's texture at its pts and size and writes the output. Returns -1 if there
     * is no video encoder or muxer, or video has already ended. -204 counts as success, the video
     * stream is created before the first write, and an end-of-stream frame is followed by a drain
     * and flush.
     */
    @Override
    public final int encodeFrame(VEFrameLite vEFrameLite) {
        if (this.videoEncoder == null || this.videoEos || this.mediaInfo == null) {
            return -1;
        }
        int encodeVideoFromTexture = this.videoEncoder.encodeVideoFromTexture(vEFrameLite.mTexture, vEFrameLite.mPts, vEFrameLite.getRes().mWidth, vEFrameLite.getRes().mHeight, vEFrameLite.isEndOfStream);
        if (encodeVideoFromTexture >= 0 || encodeVideoFromTexture == -204) {
            if (!this.mediaInfo.mIsVideoStreamReady) {
                int createVideoStream = this.mediaInfo.createVideoStream(this.videoEncoder.getMediaFormat(), this.videoEncoder.getExtraData());
                if (createVideoStream < 0) {
                    LELogcat.Log(4, "VEVideoCommonWriter", "create video stream failed!!! ret: " + createVideoStream);
                    return createVideoStream;
                }
            }
            VEEncodeData codecData = this.videoEncoder.getCodecData();
            if (codecData != null) {
                int writeRet = writeAudioData(codecData);
                if (writeRet < 0) {
                    LELogcat.Log(3, "VEVideoCommonWriter", "write video packet failed!!! ret: " + writeRet);
                    return writeRet;
                } else if (this.frameListener != null) {
                    this.frameListener.updateMaxSize(vEFrameLite.getRes());
                }
            }
            if (!vEFrameLite.isEndOfStream) {
                return 0;
            }
            // drain the encoder, giving up after 30 tries in a row without output
            int retries = 0;
            // Each pass sends texture -1 with the end flag. A new packet resets retries to 0, and
            // its write status replaces the encoder status, so the loop ends when a pass yields
            // -204 with no packet or after 30 empty passes.
            while (encodeVideoFromTexture != -204 && retries < 30) {
                retries++;
                encodeVideoFromTexture = this.videoEncoder.encodeVideoFromTexture(-1, vEFrameLite.mPts, vEFrameLite.getRes().mWidth, vEFrameLite.getRes().mHeight, true);
                codecData = this.videoEncoder.getCodecData();
                if (codecData != null) {
                    encodeVideoFromTexture = writeAudioData(codecData);
                    retries = 0;
                }
                if (!this.mediaInfo.mIsVideoStreamReady) {
                    int createVideoStream = this.mediaInfo.createVideoStream(this.videoEncoder.getMediaFormat(), this.videoEncoder.getExtraData());
                    if (createVideoStream < 0) {
                        LELogcat.Log(4, "VEVideoCommonWriter", "create video stream failed!!! ret: " + createVideoStream);
                        return createVideoStream;
                    }
                }
            }
            // The drain's last status is dropped; video is ended through flush and 0 is returned.
            flush();
            return 0;
        }
        LELogcat.Log(3, "VEVideoCommonWriter", "encode video frame failed!!! ret: " + encodeVideoFromTexture);
        return encodeVideoFromTexture;
    }

    /**
     * Stops the writer and frees the audio encoder, video encoder, EGL core and muxer in that
     * order, nulling each so a repeat call skips them. For an ExternalEglCore, the EGL release
     * only drops references.
     */
    @Override
    public final void release() {
        LELogcat.Log(2, "VEVideoCommonWriter", "release common writer!");
        this.running = false;
        if (this.audioEncoder != null) {
            this.audioEncoder.release();
            this.audioEncoder = null;
        }
        if (this.videoEncoder != null) {
            this.videoEncoder.release();
            this.videoEncoder = null;
        }
        if (this.eglCore != null) {
            this.eglCore.release();
            this.eglCore = null;
        }
        if (this.mediaInfo != null) {
            this.mediaInfo.release();
            this.mediaInfo = null;
        }
    }

    /**
     * Audio counterpart of flush. It returns 0 without action if there is no muxer, audio has
     * ended, or the audio stream was never created. Otherwise it sets audioEos, stops the muxer's
     * audio writing and calls stopMuxer.
     */
    @Override
    public final int closeOutput() {
        if (this.mediaInfo == null) {
            return 0;
        }
        if (this.audioEos || !this.mediaInfo.mIsAudioStreamReady) {
            return 0;
        }
        this.audioEos = true;
        LELogcat.Log(3, "VEVideoCommonWriter", "stopWriteAudio...");
        if (this.mediaInfo != null) {
            this.mediaInfo.stopWriteAudio();
        }
        return stopMuxer();
    }
}
