/*
 * Bridges a native recorder to Java. It relays frame, common, lighting and audio callbacks to
 * listeners set by its setters, runs track audio extraction on an AudioDecodeWorker's handler
 * thread, and feeds a VideoCommonWriter with GL-texture video frames and PCM audio. The order is
 * setRecorderSettings, then initMediaWriter, then encodeVideoFrame and encodeAudioSamples. A null
 * audio buffer opens mWriterCondition, and the final isEnd video call waits on it before releasing
 * the writer.
 */
package com.ss.android.vesdklite.record.utils;

import app.feed.AudioFrame;
import app.feed.AudioDecodeWorker;
import app.feed.AudioSource;
import app.feed.BitmapListener;
import app.feed.DataChunk;
import app.feed.DecodeCallback;
import app.feed.FrameEffectMode;
import app.feed.EncoderBase;
import app.feed.ExternalEglCore;
import app.feed.InfoCallback;
import app.feed.NativeCallback;
import app.feed.PlaybackTask;
import app.feed.RecorderSettings;
import app.feed.ProcessSourceType;
import app.feed.VeConfigStore;
import app.feed.VideoCommonWriter;

import Y.ARunnableS3S0100000_2;
import lambdas.AudioTaskRunnable;

import android.graphics.Bitmap;
import android.os.ConditionVariable;

import com.ss.android.vesdklite.editor.encode.param.VECompileSetting;
import com.ss.android.vesdklite.editor.frame.VEFrameLite;
import com.ss.android.vesdklite.log.LELogcat;
import com.ss.android.vesdklite.moniter.VELightingImpl;
import com.ss.android.vesdklite.opengl.LETextureManager;
import com.ss.android.vesdklite.record.VETrackParams;

import java.util.ArrayDeque;
import java.util.Queue;

/*
  client：转接音视频编码模块，接收参数转接
*/
public class LECallbackClient {
  // 线程同步，等待音频编码结束
  public final ConditionVariable mWriterCondition = new ConditionVariable();

  // 音视频编码模块
  public VideoCommonWriter mMediaWriter;

  public InfoCallback mInfoCallback;

  public AudioSource mOpenGLCallback;

  public NativeCallback mCommonCallback;

  // 音频控制
  public AudioDecodeWorker mLEMediaExtractor;

  // 音频回调给外部
  public DecodeCallback mAudioSamplesCallback;

  public BitmapListener mGetFrameCallback;
  /**
   * Must be set before initMediaWriter, which dereferences it without a null check.
   */
  public RecorderSettings mRecorderSettings;

  /**
   * Counts since the last initMediaWriter; a zero count at stream end makes that side's result
   * -707.
   */
  public int mWriteVideoCount = 0;
  public int mWriteAudioCount = 0;
  /**
   * Holds the result of the audio end-of-stream write, or 0 when audio is off; encodeVideoFrame
   * returns it when the video side finished with 0.
   */
  public int mWriteAudioResult = 0;
  /**
   * Pts of the last non-final video frame; audio chunks stamped later than this stay queued.
   */
  public long mVideoPts = 0;
  /**
   * Read once from VeConfigStore with a default of 0, then copied into each writer's settings.
   */
  public final int mGop;

  public int mCatchBufferTopIndex = 0;
  /**
   * The held bytes plus one incoming array must fit in these 409600 bytes, or System.arraycopy
   * throws.
   */
  public final byte[] mTempBuffer = new byte[4096 * 100];
  public int sampleCount;
  public final Queue<DataChunk> pcmQueue = new ArrayDeque<>();

  /**
   * Cuts complete 4096-byte chunks from the front of the buffer. For example, with 1000 bytes held
   * and 5000 added, one chunk is queued and the remaining 1904 bytes move to index 0.
   */
  private void addPcmDataCache(byte[] bytes) {
    System.arraycopy(bytes, 0, mTempBuffer, mCatchBufferTopIndex, bytes.length);
    mCatchBufferTopIndex += bytes.length;
    while (mCatchBufferTopIndex >= 4096) {
      byte[] pcmDataChunk = new byte[4096];
      System.arraycopy(mTempBuffer, 0, pcmDataChunk, 0, pcmDataChunk.length);
      System.arraycopy(mTempBuffer, 4096, mTempBuffer, 0, mCatchBufferTopIndex - 4096);
      mCatchBufferTopIndex -= 4096;

      DataChunk dataChunk = new DataChunk((byte) 0);
      dataChunk.data = pcmDataChunk;
      // Timestamps come from the chunk index, not from the caller's pts: chunk 2 gets 46438 µs.
      dataChunk.timestampUs = sampleCount * 23219L;

      pcmQueue.offer(dataChunk);
      sampleCount++;
    }
  }

  public LECallbackClient() {
    mGop = VeConfigStore.getInstance().getInt("velite_recorder_encode_gop", 0);
  }

  public void setRecorderSettings(RecorderSettings recorderSettings) {
    mRecorderSettings = recorderSettings;
  }

  public void setOpenGLCallback(AudioSource openGLCallback) {
    mOpenGLCallback = openGLCallback;
  }

  public void setCommonCallback(NativeCallback commonCallback) {
    mCommonCallback = commonCallback;
  }

  public void setGetFrameCallback(BitmapListener getFrameCallback) {
    mGetFrameCallback = getFrameCallback;
  }

  public void setInfoCallback(InfoCallback infoCallback) {
    mInfoCallback = infoCallback;
  }

  public void setAudioSamplesCallback(DecodeCallback audioSamplesCallback) {
    mAudioSamplesCallback = audioSamplesCallback;
  }

  /**
   * effectType must be a valid index into FrameEffectMode.ALL. sourceType values other than the
   * BITMAP and RGBA_LITE ordinals are ignored, and BITMAP needs at least width×height pixels.
   */
  public void onGetFrame(int[] pixels, int width, int height,
      int effectType, int sourceType, String path, int time) throws InterruptedException {
    if (mGetFrameCallback != null) {
      FrameEffectMode type = FrameEffectMode.ALL[effectType];
      if (sourceType == ProcessSourceType.BITMAP.ordinal()) {
        Bitmap bitmap = Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
        mGetFrameCallback.onBitmap(bitmap, type);
      } else if (sourceType == ProcessSourceType.RGBA_LITE.ordinal()) {
        mGetFrameCallback.onPath(path, type, time);
      }
    }
  }

  public void nativeCallback_onInfoCallback(int type, double param1, String param2) {
  }

  public void nativeCallback_onCommonCallback(int type, long arg1, double arg2, String arg3) {
    if (mCommonCallback != null) {
      mCommonCallback.onCallback(type, arg1, arg2, arg3);
    }
  }

  // 光线
  public void nativeCallback_onDarkLightChanged(boolean enable, boolean beautyEnable) {
    VELightingImpl.injectDarkLightChangeStatic(enable ? 1 : 0, beautyEnable);
  }

  public void nativeCallback_getNextFrame() {
    if (mOpenGLCallback != null) {
      mOpenGLCallback.close();
    }
  }

  public void nativeCallback_onOpenGLCreate(int channelCount) {
    if (mOpenGLCallback != null) {
      mOpenGLCallback.getChannelCount();
    }
  }

  public long nativeCallback_getTexImageTimeDelay() {
    if (mOpenGLCallback != null) {
      return mOpenGLCallback.getPositionUs();
    }
    return -1;
  }

  public void forwardAudioSample(AudioFrame samples) {
    // 回调给app层app使用
    DecodeCallback callback = mAudioSamplesCallback;
    if (callback != null) callback.onResult(samples);
  }

  /**
   * The worker is built once and reused until destroy clears it. Both tasks are posted to its
   * handler without delay, so the AudioTaskRunnable carrying trackParams runs before the
   * PlaybackTask.
   */
  public void initMediaExtractor(VETrackParams trackParams, int cacheNum, long endSeekTime) {
    LELogcat.Log(4, "LECallbackClient", "init media extractor " + trackParams);

    if (mLEMediaExtractor == null) {
      mLEMediaExtractor = new AudioDecodeWorker();
      mLEMediaExtractor.callback = new AudioSamplesForwarder(this);
    }

    mLEMediaExtractor.handler.post(new AudioTaskRunnable(mLEMediaExtractor, trackParams, 0));
    mLEMediaExtractor.handler.post(new PlaybackTask(mLEMediaExtractor, cacheNum, endSeekTime));
  }

  /**
   * Does nothing once destroy has cleared the worker.
   */
  public void getNextAudioSamples() {
    if (mLEMediaExtractor != null && mLEMediaExtractor.handler != null) {
      mLEMediaExtractor.handler.post(
          new ARunnableS3S0100000_2(mLEMediaExtractor, 3));
    }
  }

  // 停止录制回调
  public void stopRecord() {
    if (mLEMediaExtractor != null && mLEMediaExtractor.handler != null) {
      LELogcat.Log(2, "LEMediaExtractor", "release extractor");
      // Dropping all pending posts first keeps the code-4 task from waiting behind earlier
      // requests.
      mLEMediaExtractor.handler.removeCallbacksAndMessages(null);
      mLEMediaExtractor.handler.post(
          new ARunnableS3S0100000_2(mLEMediaExtractor, 4));
    }
  }

  /**
   * Waits at most 2 s for the thread. The fields are cleared even if the thread is still running,
   * so the next initMediaExtractor builds a new worker.
   */
  public void destroy() {
    if (mLEMediaExtractor != null) {
      Thread thread = mLEMediaExtractor.thread;
      if (thread != null) {
        mLEMediaExtractor.handler.removeCallbacksAndMessages(null);
        mLEMediaExtractor.thread.quitSafely();
        try {
          LELogcat.Log(2, "LEMediaExtractor", "destroy join start...");
          thread.join(2000);
        } catch (InterruptedException e) {
          e.printStackTrace();
        }
        LELogcat.Log(2, "LEMediaExtractor", "destroy join finish...");
        mLEMediaExtractor.thread = null;
        mLEMediaExtractor.handler = null;
      }
      mLEMediaExtractor = null;
    }
  }

  /**
   * Releases a waiting encodeVideoFrame without an audio end marker; mWriteAudioResult keeps its
   * old value.
   */
  public void openCondition() {
    if (mMediaWriter != null) mMediaWriter.closeOutput();
    mWriterCondition.open();
  }

  // 编码视频
  public int encodeVideoFrame(int textureId, int width, int height, long pts, boolean isEnd) {
    EncoderBase writer = mMediaWriter;
    int ret = -1;
    if (writer != null && !writer.videoEos) {
      VEFrameLite frame = new VEFrameLite(textureId, width, height);
      frame.mPts = pts;
      frame.isEndOfStream = isEnd;
      ret = writer.encodeFrame(frame);
      if (!isEnd) {
        mWriteVideoCount++;
        mVideoPts = pts;
        LELogcat.Log(1, "LECallbackClient",
            "Encode video count " + mWriteVideoCount + ", pts " + mVideoPts);
        return ret;
      }
    } else if (!isEnd || writer == null) return ret;

    // On the 10 s timeout the writer is released anyway; closing the condition afterwards re-arms
    // it for the next recording.
    mWriterCondition.block(10000);
    if (!writer.audioEos) {
      LELogcat.Log(3, "LECallbackClient", "Wait for audio eof timeout.");
    }
    writer.release();
    mWriterCondition.close();
    mMediaWriter = null;
    if (mWriteVideoCount == 0) ret = -707;
    LELogcat.Log(2, "LECallbackClient",
        "video count " + mWriteVideoCount + ", ret " + ret + ", audio count " + mWriteAudioCount
            + ", ret " + mWriteAudioResult);
    // For example, a video result of 0 with no audio written returns the audio side's -707.
    if (ret == 0) ret = mWriteAudioResult;
    if (mCommonCallback != null) {
      mCommonCallback.onCallback(2005, ret, 0, "Stop record done");
    }
    return ret;
  }

  /**
   * Null bytes ends the audio. With mVideoPts at 50000, the chunks at 0, 23219 and 46438 are
   * written and the one at 69657 waits, so audio never runs ahead of video.
   */
  public void encodeAudioSamples(byte[] bytes, long pts) {
    EncoderBase writer = mMediaWriter;
    if (writer != null && !writer.audioEos) {
      if (bytes != null) addPcmDataCache(bytes);
      while (!pcmQueue.isEmpty() && pcmQueue.peek().timestampUs <= mVideoPts) {
        AudioFrame audioFrame = new AudioFrame(44100);
        DataChunk chunk = pcmQueue.poll();
        if (chunk != null) {
          audioFrame.timestampUs = chunk.timestampUs;
          audioFrame.data = chunk.data;
          audioFrame.size = chunk.data.length;
          mWriteAudioCount++;
          writer.onMetadata(audioFrame);
          LELogcat.Log(1, "LECallbackClient",
              "Encode audio count " + mWriteAudioCount + ", pts " + chunk.timestampUs);
        }
      }
      // Chunks still queued are not flushed before the end marker; opening the condition releases
      // the wait in encodeVideoFrame.
      if (bytes == null) {
        AudioFrame eosFrame = new AudioFrame(44100);
        eosFrame.endOfStream = true;
        int ret = writer.onMetadata(eosFrame);
        if (mWriteAudioCount == 0) ret = -707;
        mWriteAudioResult = ret;
        mWriterCondition.open();
      }
    }
  }

  // 音频由app指定
  public int initMediaWriter(int contextEglId, String outFile, boolean isNeedAudio,
      long textureManager) {
    // This is the object held inside mRecorderSettings, so the writes below persist there.
    VECompileSetting setting = mRecorderSettings.compileParams.uploadSettings;
    setting.path = outFile;
    setting.mGop = mGop;
    setting.mScenario = "recorder";
    int audioEnable = isNeedAudio ? 0 : 8;

    LETextureManager textureManager1 = new LETextureManager(textureManager);
    mMediaWriter = new VideoCommonWriter(setting, audioEnable, textureManager1);

    // Reset before the writer starts, so the counts and chunk timestamps restart at zero.
    mWriteVideoCount = 0;
    mWriteAudioCount = 0;
    mVideoPts = 0;
    sampleCount = 0;
    mCatchBufferTopIndex = 0;
    pcmQueue.clear();

    ExternalEglCore core = new ExternalEglCore(contextEglId);
    int ret = mMediaWriter.onPacket(core);
    // With audio, the condition closes so the end of video waits for audio. Without audio, the
    // output closes and the wait is skipped with a result of 0. On failure the writer is dropped.
    if (ret == 0) {
      if (isNeedAudio) {
        mWriterCondition.close();
      } else {
        mWriteAudioResult = 0;
        mMediaWriter.closeOutput();
        mWriterCondition.open();
      }
    } else {
      mMediaWriter = null;
    }
    return ret;
  }
}
