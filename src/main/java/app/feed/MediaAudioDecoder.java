/*
 * Decodes the first audio track of a clip's file into 16-bit PCM with MediaExtractor and
 * MediaCodec and hands it out in 4096-byte chunks, converting to the target sample rate and to
 * stereo on the way. prepareDecoder must run first to pick the track and start the codec.
 * startPlayBack or seekInternal then reset the buffering state and position the extractor.
 * getNextAudioSamples loops, feeding input and draining output, until a chunk is ready. A setting
 * read in the constructor chooses between two buffering paths: a ByteQueue that also drops
 * encoder-delay bytes, or a pair of growable byte arrays. releaseAudioDecoder frees the codec,
 * extractor, resampler and processor.
 */
package app.feed;

import android.content.Context;
import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;

import com.ss.android.vesdklite.editor.decode.IVEAudioReader;
import com.ss.android.vesdklite.log.LELogcat;
import com.ss.android.vesdklite.processor.audioprocessor.VEAudioProcessParam;
import com.ss.android.vesdklite.processor.audioprocessor.VEResampler;
import com.ss.android.vesdklite.utils.l;

import java.nio.ByteBuffer;

public final class MediaAudioDecoder implements IVEAudioReader {
  public ByteBuffer[] outputBuffers;
  public MediaExtractor extractor;
  public MediaCodec codec;
  public MediaFormat outputFormat;
  public l dataSource;
  public MediaClip clip;
  public MediaCodec.BufferInfo bufferInfo;
  /**
   * Decoded PCM waiting to go through processAudio on the array path; only the first inputFill
   * bytes are valid.
   */
  public byte[] inputBuffer;
  public int inputFill;
  /**
   * Processed PCM waiting to be handed out by takeChunk; only the first outputFill bytes are
   * valid.
   */
  public byte[] outputBuffer;
  public int outputFill;
  /**
   * endOfStream is set when the codec reports end of stream or when seekTo runs out of samples;
   * inputEos is set once the extractor has no more samples to queue.
   */
  public boolean endOfStream;
  public boolean inputEos;
  /**
   * seekTo flushes the codec only when this reads CODEC_EXECUTING.
   */
  public int codecState;
  /**
   * skipBytes is the encoder delay converted to bytes of 16-bit stereo at the target rate;
   * skippedBytes counts how many have been dropped since the last seek or playback start.
   */
  public int encoderDelaySamples;
  public int skipBytes;
  public int skippedBytes;
  /**
   * Read when the resampler and skipBytes are built, so a new value only affects objects created
   * after it is set.
   */
  public int targetSampleRate = 44100;
  public boolean useAacOpt;
  public ByteQueue aacBuffer;
  public com.ss.android.vesdklite.processor.audioprocessor.a audioProcessor;
  public VEResampler resampler;

  public MediaAudioDecoder(MediaClip clip) {
    this.bufferInfo = new MediaCodec.BufferInfo();
    this.clip = clip;
    // Read once per instance; only the chosen path's buffers are allocated, so the other path's
    // fields stay null.
    this.useAacOpt = SettingsStore.getInstance().getBoolean("velite_enable_aac_opt", false);
    if (this.useAacOpt) {
      this.aacBuffer = new ByteQueue();
    } else {
      this.inputBuffer = new byte[16384];
      this.outputBuffer = new byte[16384];
    }
    MediaEngineDebugLog.log("VEAudioDecoder", "velite_sw_audio_reader_enabled", Boolean.valueOf(false));
  }

  /**
   * Callers that drain buffered data pass a pts of 0.
   */
  public static IVEAudioReader.SamplesDes createSamples(byte[] srcBuffer, boolean srcEos, float srcVolume, long srcPts) {
    IVEAudioReader.SamplesDes samples = new IVEAudioReader.SamplesDes();
    samples.buffer = srcBuffer;
    samples.isEnd = srcEos;
    samples.volume = srcVolume;
    samples.pts = srcPts;
    return samples;
  }

  @Override
  public final int prepareDecoder() {
    Context context = EngineHolder.INSTANCE.engine.context;
    // An existing extractor is reused as is, so a second prepareDecoder call keeps its data source
    // and position.
    if (this.extractor == null) {
      this.dataSource = new l(this.clip.path, context);
      if (this.extractor != null) {
        this.extractor.release();
      }
      this.extractor = new MediaExtractor();
      // A failed setDataSource is only logged; the track loop then finds no audio track and the
      // method returns -1.
      try {
        this.extractor.setDataSource(this.dataSource.LB());
      } catch (Exception err) {
        LELogcat.Log(4, "VEAudioDecoder", "setDataSource failed! path: " + this.clip.path);
        err.printStackTrace();
      }
    }
    MediaClip clip = this.clip;
    int i = 0;
    // Only the first track whose mime starts with "audio/" is selected, because the loop breaks
    // after handling it.
    for (; i < this.extractor.getTrackCount(); i++) {
      MediaFormat format = this.extractor.getTrackFormat(i);
      String mime = format.getString("mime");
      if (mime.startsWith("audio/")) {
        LELogcat.Log(2, "VEAudioDecoder", "initAudioCodec format mime: " + mime);
        LELogcat.Log(2, "VEAudioDecoder", "audioFormat: " + format);
        this.extractor.selectTrack(i);
        // The source sample rate is stored in clip.trackIndex and the channel count in
        // clip.flipMode; the resampler, skip math and mono/surround handling all read them back
        // from there.
        this.clip.trackIndex = format.getInteger("sample-rate");
        this.clip.flipMode = format.getInteger("channel-count");
        // A resampler exists only when the source is not already stereo at the target rate; for
        // example, 48000 Hz mono gives VEResampler(1, 48000, 44100).
        if (this.clip.trackIndex != this.targetSampleRate || clip.flipMode != 2) {
          this.resampler = new VEResampler(clip.flipMode, clip.trackIndex, this.targetSampleRate);
        }
        updateProcessor();
        // An earlier codec is stopped and released before a new one is created for the selected
        // track.
        if (this.codec != null) {
          try {
            this.codec.stop();
            this.codec.release();
            this.codec = null;
            this.codecState = CodecState.CODEC_RELEASED;
          } catch (Exception err) {
            err.printStackTrace();
          }
        }
        if (this.useAacOpt) {
          int audioProfile = 0;
          if (format.containsKey("aac-profile")) {
            audioProfile = format.getInteger("aac-profile");
          }
          int encoderDelay = 0;
          if (format.containsKey("encoder-delay")) {
            encoderDelay = format.getInteger("encoder-delay");
          }
          // When the track reports a positive encoder-delay, encoderDelaySamples is set to 0, so
          // no leading bytes are skipped here.
          if (encoderDelay > 0) {
            this.encoderDelaySamples = 0;
          } else {
            // No usable delay in the track format: use the clip's value or assume one from the AAC profile
            if (clip.fadeMode > 0) {
              this.encoderDelaySamples = clip.fadeMode;
            } else if (mime.equals("audio/mp4a-latm")) {
              // Any other AAC profile leaves encoderDelaySamples at its previous value.
              switch (audioProfile) {
                case 2:
                  this.encoderDelaySamples = 2048;
                  break;
                case 5:
                  this.encoderDelaySamples = 5058;
                  break;
                case 23:
                  this.encoderDelaySamples = 512;
                  break;
              }
              LELogcat.Log(2, "VEAudioDecoder", "aac profile: " + audioProfile + ", assume encoder delay: " + this.encoderDelaySamples);
            } else {
              LELogcat.Log(2, "VEAudioDecoder", "unsupported type: " + mime + ", assume no encoder delay");
            }
          }
          LELogcat.Log(2, "VEAudioDecoder", "encoderDelay: " + encoderDelay + ", needSkipSampleCount: " + this.encoderDelaySamples);
          // The delay in source samples is scaled to the target rate, rounded up, and multiplied
          // by channels and 2 bytes. For example, 2048 samples at 48000 Hz stereo with a 44100
          // target gives ceil(1881.6) = 1882, and 1882 × 2 × 2 = 7528 bytes.
          this.skipBytes = ((int) Math.ceil(((double) this.targetSampleRate * (1.0d * ((double) this.encoderDelaySamples))) / ((double) this.clip.trackIndex))) * this.clip.flipMode * 2;
        } else if (mime.equals("audio/mp4a-latm")) {
          int sampleRate = clip.trackIndex;
          int channelConfig = clip.flipMode;
          LELogcat.Log(2, "VEAudioDecoder", "setupAACCodecSpecificData audioProfile=" + 2 + ", sampleRate=" + sampleRate + ", channelConfig=" + channelConfig);
          MediaFormat format1 = new MediaFormat();
          format1.setString("mime", "audio/mp4a-latm");
          format1.setInteger("sample-rate", sampleRate);
          format1.setInteger("channel-count", channelConfig);
          format1.setInteger("is-adts", 0);
          int[] sampleRates = {96000, 88200, 64000, 48000, 44100, 32000, 24000, 22050, 16000, 12000, 11025, 8000};
          int sampleIndex = -1;
          for (int j = 0; j < sampleRates.length; j++) {
            if (sampleRates[j] == sampleRate) {
              sampleIndex = j;
            }
          }
          if (sampleIndex != -1) {
            // Two-byte codec specific data: object type 2, sample rate index, channel config
            ByteBuffer buffer = ByteBuffer.allocate(2);
            // The first byte holds the object type in its top five bits and the high three bits of
            // the index. The second byte holds the index's low bit in bit 7 and the channel config
            // in bits 6 to 3. For example, 44100 Hz (index 4) stereo gives 0x12 0x10.
            buffer.put((byte) (16 | (sampleIndex >> 1)));
            buffer.position(1);
            buffer.put((byte) ((channelConfig << 3) | (((byte) (sampleIndex << 7)) & 128)));
            buffer.flip();
            format1.setByteBuffer("csd-0", buffer);
            format = format1;
          }
          LELogcat.Log(3, "VEAudioDecoder", "after: " + format);
        }
        // If creation fails, codec stays null, configure then throws inside the next try, and the
        // method returns -1.
        try {
          this.codec = MediaCodec.createDecoderByType(mime);
        } catch (Exception err2) {
          err2.printStackTrace();
        }
        try {
          this.codec.configure(format, null, null, 0);
          this.codec.start();
          this.codecState = CodecState.CODEC_STARTED;
        } catch (Exception err3) {
          LELogcat.Log(4, "VEAudioDecoder", "audio decoder configed failed!");
          if (this.codec != null) {
            this.codec.release();
            this.codec = null;
          }
        }
        break;
      }
    }
    // A result of -1 means no audio track was found or the codec could not be created or started.
    if (this.codec == null) {
      return -1;
    }
    return 0;
  }

  @Override
  public final int seekInternal(long seekTimeUs, int seekFramePolicy) {
    LELogcat.Log(2, "VEAudioDecoder", "audio decode seek... time: " + seekTimeUs + ", mode: " + seekFramePolicy + ", path: " + this.clip.path);
    // Resets exactly the state that startPlayBack resets, so decoding resumes with empty buffers
    // and the encoder-delay skip applied again.
    this.endOfStream = false;
    this.inputEos = false;
    this.inputFill = 0;
    this.outputFill = 0;
    this.skippedBytes = 0;
    if (this.useAacOpt) {
      this.aacBuffer.clear();
    }
    seekTo(seekTimeUs);
    return 0;
  }

  @Override
  public final IVEAudioReader.SamplesDes getNextAudioSamples() {
    IVEAudioReader.SamplesDes samplesDataDes = null;
    if (this.codec == null) {
      LELogcat.Log(4, "VEAudioDecoder", "mediaCodec is null when decode audio! please check!!!");
    } else {
      // Marked executing on every pull so that a later seekTo knows it must flush.
      this.codecState = CodecState.CODEC_EXECUTING;
      this.outputBuffers = this.codec.getOutputBuffers();
      this.codec.getInputBuffers();
      int timeOutCnt = 0;
      boolean hasGetAudio = false;
      samplesDataDes = new IVEAudioReader.SamplesDes();
      do {
        if (this.useAacOpt) {
          // Already-buffered output is returned before more decoding: the queue path needs more
          // than 4096 bytes, and takeChunk needs 4096, or any remainder at end of stream.
          if (this.aacBuffer.size > 4096) {
            return createSamples(this.aacBuffer.readChunk(), this.endOfStream, this.clip.getSpeed(), 0);
          }
        } else {
          byte[] t = takeChunk();
          if (t != null) {
            return createSamples(t, this.endOfStream, this.clip.getSpeed(), 0);
          }
        }
        try {
          ByteBuffer inputBuffer;
          int inDex;
          int sampleSize = 0;
          MediaExtractor extrator = this.extractor;
          MediaCodec mediaCodec = this.codec;
          // At most one input buffer is queued per loop pass, with a 10 ms wait, and none after
          // input end of stream.
          if (!this.inputEos) {
            inDex = mediaCodec.dequeueInputBuffer(10000);
            if (inDex >= 0) {
              inputBuffer = this.codec.getInputBuffer(inDex);
              inputBuffer.clear();
              try {
                sampleSize = extrator.readSampleData(inputBuffer, 0);
              } catch (Exception err) {
                err.printStackTrace();
              }
              // A negative size means the extractor has no more samples, so an empty buffer is
              // queued with flag 4 (BUFFER_FLAG_END_OF_STREAM).
              if (sampleSize < 0) {
                mediaCodec.queueInputBuffer(inDex, 0, 0, 0, 4);
                this.inputEos = true;
                LELogcat.Log(2, "VEAudioDecoder", "audio decode eos");
              } else {
                mediaCodec.queueInputBuffer(inDex, 0, sampleSize, extrator.getSampleTime(), 0);
                extrator.advance();
              }
            }
          }
          this.bufferInfo = new MediaCodec.BufferInfo();
          byte[] outData = null;
          inDex = this.codec.dequeueOutputBuffer(this.bufferInfo, 10000);
          // The negative codes are MediaCodec's INFO_OUTPUT_BUFFERS_CHANGED (-3),
          // INFO_OUTPUT_FORMAT_CHANGED (-2) and INFO_TRY_AGAIN_LATER (-1).
          switch (inDex) {
            case -3:
              this.outputBuffers = this.codec.getOutputBuffers();
              LELogcat.Log(3, "VEAudioDecoder", "audio output buffers changed");
              break;
            case -2:
              this.outputFormat = this.codec.getOutputFormat();
              LELogcat.Log(2, "VEAudioDecoder", "output buffer format changed: " + this.outputFormat);
              // The decoder's actual output format takes over from the track format: source rate
              // and channels, skipBytes and the resampler are all rebuilt from it.
              if (this.clip.trackIndex != this.outputFormat.getInteger("sample-rate") || this.clip.flipMode != this.outputFormat.getInteger("channel-count")) {
                this.clip.trackIndex = this.outputFormat.getInteger("sample-rate");
                this.clip.flipMode = this.outputFormat.getInteger("channel-count");
                this.skipBytes = ((int) Math.ceil((((double) this.targetSampleRate) * (1.0d * ((double) this.encoderDelaySamples))) / ((double) this.clip.trackIndex))) * this.clip.flipMode * 2;
                if (this.resampler != null) {
                  VEResampler.nativeReleaseResampler(this.resampler.handle);
                  this.resampler = null;
                }
                if (this.clip.trackIndex != this.targetSampleRate || this.clip.flipMode != 2) {
                  this.resampler = new VEResampler(this.clip.flipMode, this.clip.trackIndex, this.targetSampleRate);
                }
              }
              break;
            case -1:
              // After 20 empty output waits in a row with no end of stream, null is returned. Once
              // end of stream is seen, an empty sample set marked isEnd is returned instead.
              if (!this.endOfStream) {
                timeOutCnt++;
                if (timeOutCnt >= 20) {
                  LELogcat.Log(4, "VEAudioDecoder", "input is eos, but can't recive output eos!");
                  return null;
                }
                LELogcat.Log(2, "VEAudioDecoder", "audio timeOut");
                break;
              }
              samplesDataDes.isEnd = this.endOfStream;
              return samplesDataDes;
            default:
              // Flag 4 on the output buffer marks the codec's final output.
              if (!(this.bufferInfo == null || (this.bufferInfo.flags & 4) == 0)) {
                this.endOfStream = true;
                LELogcat.Log(2, "VEAudioDecoder", "buffer stream end");
              }
              byte[] byteData = new byte[this.bufferInfo.size];
              inputBuffer = this.outputBuffers[inDex];
              // A zero-size buffer yields null data, so only its end-of-stream flag has an effect.
              if (this.bufferInfo.size > 0) {
                inputBuffer.position(this.bufferInfo.offset);
                inputBuffer.limit(this.bufferInfo.offset + this.bufferInfo.size);
                inputBuffer.get(byteData);
                // The bytes are converted to floats and resampled only when the rates differ.
                // numEntires / 2 is the count of 16-bit samples in the buffer.
                if (!(this.resampler == null || (this.clip.trackIndex == this.targetSampleRate && this.clip.flipMode == 2))) {
                  VEResampler resampler = this.resampler;
                  int numEntires = this.bufferInfo.size;
                  byte[] resampled = byteData;
                  if (resampler.srcSampleRate != resampler.dstSampleRate) {
                    resampler.floatSamples = PcmConverter.bytesToFloats(byteData);
                    resampled = PcmConverter.floatsToBytes(VEResampler.nativeResampleInterleaved(resampler.handle, resampler.floatSamples, numEntires / 2, resampler.srcSampleRate, resampler.dstSampleRate));
                  }
                  // ddd is 1 for stereo, 2 for mono, and 0 for more than two channels, where it
                  // goes unused.
                  int ddd = 2 / resampler.channels;
                  if (resampler.channels > 2) {
                    // Keep the first two channels of each 16-bit frame
                    int frameBytes = resampler.channels * 2;
                    // For example, six channels give 12-byte frames, so 1200 bytes become 100
                    // frames of 4 bytes, or 400 bytes.
                    byte[] stereo = new byte[(resampled.length / frameBytes) * 4];
                    for (int k = 0; k < stereo.length / 4; k++) {
                      System.arraycopy(resampled, k * frameBytes, stereo, k * 4, 4);
                    }
                    byteData = stereo;
                  } else if (2 != resampler.channels) {
                    // Duplicate each 16-bit mono sample into both stereo channels
                    byte[] shortAudios = new byte[(resampled.length * ddd)];
                    // For example, the mono sample bytes a,b at index 0 become a,b,a,b at indexes
                    // 0 to 3.
                    if (ddd == 2) {
                      for (int k = 0; k <= shortAudios.length - 4; k += 4) {
                        shortAudios[k] = resampled[k / ddd];
                        shortAudios[k + 1] = resampled[(k / ddd) + 1];
                        shortAudios[k + 2] = resampled[k / ddd];
                        shortAudios[k + 3] = resampled[(k / ddd) + 1];
                      }
                    }
                    byteData = shortAudios;
                  } else if (resampled != null) {
                    byteData = resampled;
                  }
                }
              } else {
                byteData = null;
              }
              byte[] t2;
              if (this.useAacOpt) {
                byteData = processAudio(byteData);
                if (byteData != null) {
                  // Leading bytes are dropped until skipBytes is reached. A negative presentation
                  // time also forces a skip of that span, for example -10000 µs at 44100 Hz stereo
                  // gives 441 × 4 = 1764 bytes, and the larger of the two counts is used.
                  if (this.skippedBytes < this.skipBytes) {
                    int needSkipBytes = Math.min(this.skipBytes - this.skippedBytes, byteData.length);
                    int skipNegativePtsBytes = Math.max(((int) Math.ceil(((double) this.bufferInfo.presentationTimeUs) * -1.0d * ((double) this.targetSampleRate) / 1000000.0d)) * this.clip.flipMode * 2, 0);
                    int skipBytes = Math.max(needSkipBytes, skipNegativePtsBytes);
                    this.skippedBytes += skipBytes;
                    this.aacBuffer.write(byteData, skipBytes, byteData.length - skipBytes);
                    LELogcat.Log(2, "VEAudioDecoder", "needSkipBytes: " + needSkipBytes + ", skipNegativePtsBytes: " + skipNegativePtsBytes + ", skipBytes: " + skipBytes);
                  } else {
                    this.aacBuffer.write(byteData);
                  }
                }
                // A chunk is handed out only when more than 4096 bytes are queued.
                if (this.aacBuffer.size > 4096) {
                  t2 = this.aacBuffer.readChunk();
                } else {
                  t2 = null;
                }
                outData = t2;
              } else {
                if (byteData != null) {
                  // The grown array has room for the old length plus the new data, which is at
                  // least inputFill + byteData.length, so the copy below fits.
                  if (byteData.length > this.inputBuffer.length - this.inputFill) {
                    byte[] newOutput = new byte[(byteData.length + this.inputBuffer.length)];
                    if (this.inputFill > 0) {
                      System.arraycopy(this.inputBuffer, 0, newOutput, 0, this.inputFill);
                    }
                    this.inputBuffer = newOutput;
                  }
                  System.arraycopy(byteData, 0, this.inputBuffer, this.inputFill, byteData.length);
                  this.inputFill += byteData.length;
                  // Move decoded data in 4096-byte chunks through the processor into the output buffer
                  do {
                    if (this.inputFill >= 4096) {
                      t2 = new byte[4096];
                      System.arraycopy(this.inputBuffer, 0, t2, 0, 4096);
                      System.arraycopy(this.inputBuffer, 4096, this.inputBuffer, 0, this.inputFill - 4096);
                      this.inputFill -= 4096;
                    } else {
                      t2 = null;
                    }
                    // At end of stream a short tail is copied into a zeroed 4096-byte array, so
                    // the last chunk is padded with silence.
                    if (t2 == null && this.endOfStream && this.inputFill < 4096 && this.inputFill != 0) {
                      t2 = new byte[4096];
                      System.arraycopy(this.inputBuffer, 0, t2, 0, this.inputFill);
                      this.inputFill = 0;
                    }
                    // The loop stops after the pass in which no input chunk was taken;
                    // processAudio returns null for null input.
                    byte[] processed = processAudio(t2);
                    if (processed != null) {
                      if (processed.length > this.outputBuffer.length - this.outputFill) {
                        byte[] newInput = new byte[(processed.length + this.outputBuffer.length)];
                        LELogcat.Log(4, "VEAudioDecoder", "new length: " + newInput.length + ", origin buffer: " + this.outputBuffer.length);
                        if (this.outputFill > 0) {
                          System.arraycopy(this.outputBuffer, 0, newInput, 0, this.outputFill);
                        }
                        this.outputBuffer = newInput;
                      }
                      System.arraycopy(processed, 0, this.outputBuffer, this.outputFill, processed.length);
                      this.outputFill += processed.length;
                    }
                  } while (t2 != null);
                }
                outData = takeChunk();
              }
              if (outData != null) {
                // The pts is that of the output buffer just drained, while the chunk may hold
                // bytes buffered from earlier buffers.
                samplesDataDes = createSamples(outData, this.endOfStream, this.clip.getSpeed(), this.bufferInfo == null ? 0 : this.bufferInfo.presentationTimeUs);
                hasGetAudio = true;
              }
              // Released only after its bytes have been copied out, since the buffer returns to
              // the codec.
              this.codec.releaseOutputBuffer(inDex, false);
              // Any delivered output buffer resets the timeout count, so only consecutive empty
              // waits end the loop.
              timeOutCnt = 0;
              break;
          }
        } catch (Exception err2) {
          LELogcat.Log(4, "VEAudioDecoder", "dequeueOutputBuffer failed!!");
          err2.printStackTrace();
          return null;
        }
      } while (!hasGetAudio);
      samplesDataDes.isEnd = this.endOfStream;
    }
    return samplesDataDes;
  }

  private void seekTo(long seekTimeUs) {
    long seekOnTrim;
    LELogcat.Log(2, "VEAudioDecoder", "seek audio decoder, time:" + seekTimeUs + ", trimIn: " + this.clip.trimmedDuration + ", trimOut: " + this.clip.pts);
    // The timeline time is mapped into the file as (seekTimeUs - startTime) × volume +
    // trimmedDuration and clamped to the range trimmedDuration to pts. For example, seek 3 s,
    // start 1 s, volume 2 and trimmedDuration 0.5 s give 4.5 s, which becomes 4 s when pts is 4 s.
    long seekOnClip = Math.max(0L, (long) ((seekTimeUs - this.clip.startTime) * this.clip.volume + this.clip.trimmedDuration));
    if (seekOnClip >= this.clip.pts) {
      seekOnTrim = this.clip.pts;
    } else {
      seekOnTrim = seekOnClip;
    }
    if (seekOnTrim <= this.clip.trimmedDuration) {
      seekOnTrim = this.clip.trimmedDuration;
    }
    if (seekOnTrim >= 0) {
      if (this.extractor != null) {
        // Mode 0 seeks to the previous sync sample, then samples are skipped until one is within
        // 20 ms (20000 µs) before the target.
        this.extractor.seekTo(seekOnTrim, 0);
        long curPts = this.extractor.getSampleTime();
        while (seekOnTrim > curPts && seekOnTrim - curPts > 20000) {
          // Running out of samples during the walk marks the stream ended, so the next pull
          // returns only buffered data.
          if (!this.extractor.advance()) {
            this.endOfStream = true;
            break;
          }
          curPts = this.extractor.getSampleTime();
        }
      }
      try {
        // A codec that has only been started, never pulled from, is not flushed.
        if (this.codecState == CodecState.CODEC_EXECUTING) {
          this.codec.flush();
          this.codecState = CodecState.CODEC_FLUSHED;
        }
      } catch (Exception e) {
        if (this.codec != null) {
          this.codec.release();
        }
        e.printStackTrace();
      }
    }
  }

  @Override
  public final void setSampleRate(int newTargetSampleRate) {
    // An existing resampler and skipBytes keep the old rate until they are rebuilt in
    // prepareDecoder or on an output format change.
    this.targetSampleRate = newTargetSampleRate;
  }

  @Override
  public final void startPlayBack(MediaClip clip, long playbackStartTimeUs) {
    // A clip with a different path releases and rebuilds the decoder. The same path, or a null
    // clip, keeps the current codec and only resets state and seeks.
    if (clip != null) {
      if (!(this.clip == null || clip.path.equals(this.clip.path))) {
        releaseAudioDecoder();
        this.clip = clip;
        prepareDecoder();
      }
    } else {
      clip = this.clip;
    }
    this.clip = clip;
    // The processor is recreated or removed to match the new clip's volume field.
    updateProcessor();
    this.endOfStream = false;
    this.inputEos = false;
    this.inputFill = 0;
    this.outputFill = 0;
    this.skippedBytes = 0;
    if (this.useAacOpt) {
      this.aacBuffer.clear();
    }
    seekTo(playbackStartTimeUs);
  }

  @Override
  public final void releaseAudioDecoder() {
    LELogcat.Log(2, "VEAudioDecoder", "releaseAudioDecoder...");
    if (this.codec != null) {
      try {
        this.codec.stop();
        this.codec.release();
        this.codecState = CodecState.CODEC_RELEASED;
      } catch (IllegalStateException err) {
        LELogcat.Log(4, "VEAudioDecoder", "release audio mediacodec error!!!");
      }
      // The codec reference is cleared even if stop or release threw, so prepareDecoder will
      // create a new one.
      this.codec = null;
    }
    if (this.extractor != null) {
      try {
        this.extractor.release();
        this.extractor = null;
      } catch (IllegalStateException err2) {
        LELogcat.Log(4, "VEAudioDecoder", "release mAudioExtractor error!!!");
      }
    }
    if (this.dataSource != null) {
      this.dataSource.LBL();
      this.dataSource = null;
    }
    // Clearing bufferInfo has no effect on decoding, because getNextAudioSamples creates a new
    // BufferInfo on every loop pass.
    this.bufferInfo = null;
    this.extractor = null;
    this.codec = null;
    if (this.resampler != null) {
      VEResampler.nativeReleaseResampler(this.resampler.handle);
      this.resampler = null;
    }
    if (this.audioProcessor != null) {
      this.audioProcessor.destory();
      this.audioProcessor = null;
    }
    this.outputBuffers = null;
  }

  // Takes the next 4096-byte chunk of processed output; at end of stream the remainder is zero-padded
  private byte[] takeChunk() {
    // Returns null while fewer than 4096 bytes are buffered and the stream has not ended.
    byte[] result = null;
    if (this.outputFill >= 4096) {
      result = new byte[4096];
      System.arraycopy(this.outputBuffer, 0, result, 0, 4096);
      System.arraycopy(this.outputBuffer, 4096, this.outputBuffer, 0, this.outputFill - 4096);
      this.outputFill -= 4096;
    }
    if (result == null && this.endOfStream && this.outputFill < 4096 && this.outputFill != 0) {
      result = new byte[4096];
      System.arraycopy(this.outputBuffer, 0, result, 0, this.outputFill);
      this.outputFill = 0;
    }
    return result;
  }

  private byte[] processAudio(byte[] input) {
    byte[] input2 = input;
    // Without a processor, or with null input, the bytes pass through unchanged. The processor is
    // initialised lazily on first use.
    if (this.audioProcessor != null && input2 != null) {
      if (!this.audioProcessor.mIsInit) {
        this.audioProcessor.init();
      }
      VEAudioProcessParam param = new VEAudioProcessParam();
      // Input and output are always stereo at the target rate, matching what the resampling and
      // channel code produce. clip.volume is passed as the speed.
      param.inChannelCount = 2;
      param.inSampleRate = this.targetSampleRate;
      param.inSampleForamt = 1;
      param.outChannelCount = 2;
      param.outSampleRate = this.targetSampleRate;
      param.outSampleForamt = 1;
      param.speed = this.clip.volume;
      input2 = this.audioProcessor.processAudio(input2, param);
    }
    return input2;
  }

  private void updateProcessor() {
    // A processor exists only while clip.volume differs from 1; any earlier one is destroyed
    // first, and the new one is loaded by class name through ReflectInvoker.
    if (this.clip.volume != 1.0f) {
      if (this.audioProcessor != null) {
        this.audioProcessor.destory();
      }
      this.audioProcessor = (com.ss.android.vesdklite.processor.audioprocessor.a) ReflectInvoker.invoke("com.ss.android.veliteffm.audio.VEAudioFFmpegProcessor", new Class[0], new Object[0]);
    } else if (this.audioProcessor != null) {
      this.audioProcessor.destory();
      this.audioProcessor = null;
    }
  }

  @Override
  public final boolean equalClip(MediaClip clip) {
    // Compares by reference, so a different MediaClip object with equal fields does not match.
    return clip == this.clip;
  }
}
