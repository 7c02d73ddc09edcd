// Stand-in for the lite video editor's VEUtilsLite: its native part (libvelite) is not in this build, so
// its native calls do nothing and hand back empty values (no handle, no data); registering a module
// fails (-1). The media info of an MP4 (ISO media) file is read from the file's boxes, as the
// device's extractor reports it; other files go to the device's extractor.
package com.ss.android.vesdklite.utils;

import app.feed.AudioSourceInfo;
import app.feed.BitmapCallback;
import app.feed.EncodeParams;
import app.feed.EngineConfig;
import app.feed.EngineHolder;
import app.feed.LiteEditorEventReporter;
import app.feed.MuxerType;
import app.feed.VeliteNativeLibLoader;
import app.feed.ReflectInvoker;

import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Build;

import com.ss.android.vesdklite.callback.LEVideoUtlsCallBack;
import com.ss.android.vesdklite.editor.encode.muxer.VEMuxer;
import com.ss.android.vesdklite.editor.frame.VEEncodeData;
import com.ss.android.vesdklite.log.LELogcat;
import com.ss.android.vesdklite.utils.mediaInfo.VEMediaInfo;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileDescriptor;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.HashMap;

/**
 * 工具类
 */
public class VEUtilsLite {

  static {
    // Loads the native library when the class is first used, before any of the native methods
    // below can be called.
    VeliteNativeLibLoader.load();
  }

  public static class VEFileInfo {

    public int bitrate;
    public int width;
    public int height;
    public int rotation;
    public int duration;
    public int audioDuration;
    public int sampleRate;
    public int channelCount;
    public int fps;
    public int keyFrameCount;
    public int sampleFormat;
    public String audioFormatName;
    public String videoFormatName;

    @Override
    public String toString() {
      return "(" + "width:" + width + ", height:" + height + ", rotation:" + rotation + ", duration:"
          + duration + ", audioDuration:" + audioDuration + ", bitrate:" + bitrate + ", fps:" + fps
          + ", videoFormatName:" + videoFormatName + ", keyFrameCount:" + keyFrameCount
          + ", sampleRate:" + sampleRate + ", channelCount:" + channelCount + ", sampleFormat:"
          + sampleFormat + ", audioFormatName:" + audioFormatName + ")";
    }
  }

  /*
   * 根据Type查找Codec Track
   * */
  public static int findTrackByMime(MediaExtractor extractor, String prefix) {
    int nb = extractor.getTrackCount();
    for (int i = 0; i < nb; ++i) {
      MediaFormat format = extractor.getTrackFormat(i);
      String mime = format.getString(MediaFormat.KEY_MIME);
      if (mime.startsWith(prefix)) {
        LELogcat.Log(1, "VEEditorLite-VEUtilsLite",
            "Extractor selected track " + i + " (" + mime + "): " + format);
        return i;
      }
    }

    return -1;
  }

  /*
   * 生成静音Audio
   * */
  public static int writeSilentWav(String outWav, int sampleRate, int duration) {
    File file = new File(outWav);
    // Refuses to overwrite. Returns -1 before any muxer is created.
    if (file.exists()) {
      LELogcat.Log(4, "VEEditorLite-VEUtilsLite", "file is exist!!");
      return -1;
    }

    int ret;
    EncodeParams encodeParams = new EncodeParams();
    encodeParams.path = outWav;

    VEMuxer veMuxer = VEMuxer.createMuxerObject(MuxerType.WAV_MUXER, encodeParams);
    ret = veMuxer.initMuxer(-1);
    if (ret != 0) {
      return -1;
    }

    MediaFormat inputFormat = new MediaFormat();
    inputFormat.setInteger("sample-rate", sampleRate);
    inputFormat.setInteger("channel-count", 2);
    inputFormat.setInteger("mime", 2);

    ret = veMuxer.createAudioStream(inputFormat, null);
    if (ret != 0) {
      return -1;
    }
    int inputBufferSize = 4096;

    // 16-bit stereo PCM is 4 bytes per frame, so 44100 Hz for 1000 ms gives 176400 bytes. The math
    // is done in long so the product cannot overflow before the division by 1000.
    int targetSize = (int) (sampleRate * 2L * 2L * duration / 1000L);
    int currentSize = 0;
    // Writes whole 4096-byte chunks while they still fit. For 176400 bytes that is 43 chunks
    // (176128 bytes); the 44th step makes currentSize 180224, which passes the target and ends the
    // loop.
    while (targetSize >= currentSize) {
      currentSize += inputBufferSize;
      if (currentSize > targetSize) {
        break;
      }

      byte[] byteBuffer = new byte[inputBufferSize];
      VEEncodeData data = new VEEncodeData(byteBuffer, -1L);
      veMuxer.writeAudioPacket(data);
    }
    // After the loop currentSize is one chunk past the last write, so this is the tail still owed:
    // 176400 + 4096 - 180224 = 272 bytes. An exact multiple of 4096, or a duration of 0, leaves 0
    // and writes nothing more.
    if (targetSize + inputBufferSize - currentSize > 0) {
      byte[] byteBuffer = new byte[inputBufferSize - currentSize + targetSize];
      VEEncodeData data = new VEEncodeData(byteBuffer, -1L);
      veMuxer.writeAudioPacket(data);
    }

    ret = veMuxer.doFlush();
    if (ret != 0) {
      return -1;
    }

    veMuxer.release();
    return 0;
  }

  /*
   * 通过ffmpeg抽帧
   * */
  public static int extractVideoFrames(String srcVideoFile, int[] frameTimeSecs, int desWidth,
      int desHeight, BitmapCallback bitmapCallback) {
    VEUtilsLite.getFileInfo(srcVideoFile);
    final int frameCount = frameTimeSecs.length;
    int ret;
    long startTimeMs = System.currentTimeMillis();
    if (!EngineConfig.isFfmpegEnabled()) {
      retrieveVideoFrames(srcVideoFile, frameTimeSecs, desWidth, desHeight, bitmapCallback);
    } else {
      LEVideoUtlsCallBack listener = new LEVideoUtlsCallBack();
      listener.frameListener = bitmapCallback;

      // frameTimeSecs 为要抽帧的时间节点
      // listener 是回调，抽帧信息都在bitmapCallback中
      Object result = ReflectInvoker.invoke(
          "com.ss.android.veliteffm.utils.VEUtilsLiteExtension",
          "getVideoFrames",
          new Object[]{srcVideoFile, frameTimeSecs, desWidth, desHeight, false, listener}
      );

      // A nonzero result from the ffmpeg path falls back to MediaMetadataRetriever with the same
      // arguments.
      Integer v = (Integer) result;
      ret = v.intValue();

      if (ret != 0) {
        LELogcat.Log(3, "VEEditorLite-VEUtilsLite",
            "ffmpeg is not support so use Android system!");
        retrieveVideoFrames(srcVideoFile, frameTimeSecs, desWidth, desHeight, bitmapCallback);
      }
    }
    final long costTime = (System.currentTimeMillis() - startTimeMs);
    final float totalCostTime = costTime;
    // With no requested times the mean is reported as -1 instead of dividing by zero.
    final float meanCostTime = frameCount != 0 ? totalCostTime / frameCount : -1;
    EngineHolder engineHolder = EngineHolder.INSTANCE;
    // The report runs on the engine executor and reads the file info again there; it is skipped
    // when no executor is set. The method returns 0 whichever path ran.
    if (engineHolder.engine.executor != null) {
      // 发送sdk埋点
      engineHolder.engine.executor.execute(new Runnable() {
        @Override
        public final void run() {
          VEFileInfo info = getFileInfo(srcVideoFile);
          int vWidth = -1;
          int vHeight = -1;
          long vDuration = -1;
          if (info != null) {
            vWidth = info.width;
            vHeight = info.height;
            vDuration = info.duration;
          }
          try {
            JSONObject json = new JSONObject();
            json.put("width", vWidth);
            json.put("height", vHeight);
            json.put("duration", vDuration);
            json.put("frame_count", frameCount);
            json.put("total_cost", totalCostTime);
            json.put("mean_cost", meanCostTime);
            LiteEditorEventReporter.report("velite_event_editor_extract_frame_time", json, true);
          } catch (JSONException e) {
            e.printStackTrace();
          }
        }
      });
    }
    return 0;
  }

  /*
   * 获取可用内容
   * */
  public static long getAvailableMemory() {
    ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
    Context context = EngineHolder.INSTANCE.engine.context;
    if (context != null) {
      ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
      am.getMemoryInfo(memoryInfo);
      // Bytes available to the system; -1 when the engine has no context.
      return memoryInfo.availMem;
    }

    return -1;
  }

  /*
   * 获取Gif的信息
   * */
  public static VEFileInfo getGifInfo(String filePath) {
    VEFileInfo fileInfo = null;
    // Both return null when ffmpeg is disabled; there is no extractor fallback.
    if (EngineConfig.isFfmpegEnabled()) {
      fileInfo = (VEFileInfo) ReflectInvoker.invoke(
          "com.ss.android.veliteffm.utils.VEGifUtils",
          "getGifInfo",
          new Object[]{filePath}
      );
    }

    return fileInfo;
  }

  public static int retrieveVideoFrames(String srcVideoFile, int[] frameTimeSecs, int desWidth,
      int desHeight, BitmapCallback bitmapCallback) {
    MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
    MediaSourceHolder holder = new MediaSourceHolder(srcVideoFile);

    if (holder.getSource() == null) {
      LELogcat.Log(4, "VEEditorLite-VEUtilsLite",
          "getVideoFrames failed! path: " + srcVideoFile);
      // Obtain声明的资源需要Release（），fd需要close（）
      holder.release();
      return -1;
    }
    try {
      mediaMetadataRetriever
          .setDataSource(holder.getSource());
    } catch (Exception ex) {
      LELogcat.Log(4, "VEEditorLite-VEUtilsLite",
          "Failed to getVideoFrames: " + ex + ", path: " + srcVideoFile);
      holder.release();
      return -1;
    }

    for (int i = 0; i < frameTimeSecs.length; ++i) {

      // getFrameAtTime takes microseconds, so each entry is treated as milliseconds: 1500 becomes
      // 1500000 us, 1.5 s. OPTION_PREVIOUS_SYNC returns the sync frame at or before that time, so
      // the frame can be earlier than asked.
      Bitmap bmp = mediaMetadataRetriever.getFrameAtTime(frameTimeSecs[i] * 1000,
          MediaMetadataRetriever.OPTION_PREVIOUS_SYNC);

      // Times with no decodable frame are skipped without a callback, so the callback can fire
      // fewer times than frameTimeSecs.length.
      if (bmp != null) {
        // When only one target side is positive, the other is taken from the first decoded frame's
        // aspect ratio. For example, 1920x1080 with desHeight 360 gives desWidth 640 (integer
        // division). The parameters are overwritten, so later frames reuse that size. If both
        // sides are 0 or less, frames are passed on unscaled.
        if (desWidth > 0 || desHeight > 0) {
          if (desWidth <= 0) {
            desWidth = bmp.getWidth() * desHeight / bmp.getHeight();
          }

          if (desHeight <= 0) {
            desHeight = bmp.getHeight() * desWidth / bmp.getWidth();
          }

          Bitmap targetBitmap = Bitmap.createScaledBitmap(bmp, desWidth, desHeight, false);
          // The unscaled source is recycled once the scaled copy exists, so the callback only ever
          // receives the scaled bitmap.
          bmp.recycle();
          bmp = targetBitmap;
        }
        if (bmp != null) {
          bitmapCallback.onFrame(bmp, frameTimeSecs[i]);
        }
      }
    }

    holder.release();
    try {
      // release declares IOException here; it is rethrown unchecked after the source holder is
      // already released.
      mediaMetadataRetriever.release();
    } catch (IOException e) {
      throw new RuntimeException(e);
    }

    return 0;
  }

  public static VEMediaInfo getMediaInfo(String path) {
    if (!EngineConfig.isFfmpegEnabled()) {
      return getMediaInfoByExtractor(path);
    }

    return (VEMediaInfo) ReflectInvoker.invoke(
        "com.ss.android.veliteffm.utils.VEUtilsLiteExtension",
        "getMediaInfo",
        new Object[]{path}
    );
  }

  public static HashMap<String, String> getMetaData(String path) {
    HashMap<String, String> metaData = null;
    // Both return null when ffmpeg is disabled; there is no extractor fallback.
    if (EngineConfig.isFfmpegEnabled()) {
      metaData = (HashMap<String, String>) ReflectInvoker.invoke(
          "com.ss.android.veliteffm.utils.VEUtilsLiteExtension",
          "getMetaData",
          new Object[]{path}
      );
    }

    return metaData;
  }

  /*
   * get File Info
   * */
  public static VEFileInfo getFileInfo(String filePath) {
    VEMediaInfo mediaInfo;
    if (!EngineConfig.isFfmpegEnabled()) {
      mediaInfo = getMediaInfoByExtractor(filePath);
    } else {
      mediaInfo = (VEMediaInfo) ReflectInvoker.invoke(
          "com.ss.android.veliteffm.utils.VEUtilsLiteExtension",
          "getMediaInfo",
          new Object[]{filePath}
      );
    }

    // null when either the extractor path or the reflective call yields no info.
    if (mediaInfo == null) {
      LELogcat.Log(4, "VEEditorLite-VEUtilsLite", "getMediaInfo failed by ffmpeg!");
      return null;
    }

    VEFileInfo fileInfo = new VEFileInfo();
    // duration comes from the video track only; audio length is kept separately in audioDuration.
    fileInfo.duration = mediaInfo.videoDuration;
    fileInfo.width = mediaInfo.width;
    fileInfo.height = mediaInfo.height;
    fileInfo.videoFormatName = mediaInfo.videoCodecName;
    fileInfo.bitrate = mediaInfo.videoBitrate;
    fileInfo.fps = mediaInfo.fps;
    fileInfo.keyFrameCount = mediaInfo.keyFrameCount;
    fileInfo.rotation = mediaInfo.rotation;

    fileInfo.sampleFormat = mediaInfo.sampleFormat;
    fileInfo.channelCount = mediaInfo.channelCount;
    fileInfo.sampleRate = mediaInfo.sampleRate;
    fileInfo.audioDuration = mediaInfo.audioDuration;
    fileInfo.audioFormatName = mediaInfo.audioCodecName;

    // The values are copied out first, so the media info can be released; the returned VEFileInfo
    // holds no reference to it.
    mediaInfo.release();
    return fileInfo;
  }

  /*
   * 获取Audio File 信息
   * */
  public static AudioSourceInfo getAudioInfo(String filePath) {
    AudioSourceInfo audioSourceInfo = new AudioSourceInfo(filePath);
    MediaExtractor mediaExtractor = new MediaExtractor();

    try {
      FileDescriptor fileDescriptor = audioSourceInfo.fileDescriptor;
      if (fileDescriptor == null) {
        /*
         * 当文档选择器允许用户打开文档时，它将返回指向该文档的内容 URI。
         * 内容URI是一个公共地址，可允许其他应用程序访问您的文件。
         * 每当用户选择一个文件时，他们都会向您的文件授予一个具有初始短暂访问权限的URI。
         * */
        Context mContext = EngineHolder.INSTANCE.engine.context;
        // Content URIs are opened through the ContentResolver. Plain and "file:" paths are opened
        // as files, with the scheme stripped first.
        if (audioSourceInfo.path.contains("content:")) {
          Uri uri = Uri.parse(audioSourceInfo.path);
          try {
            audioSourceInfo.parcelFileDescriptor = mContext.getContentResolver().openFileDescriptor(uri, "r");
            audioSourceInfo.fileDescriptor = audioSourceInfo.parcelFileDescriptor.getFileDescriptor();
          } catch (Exception e) {
            LELogcat.Log(4, "VEMediaBaseInfo",
                "convert uri to fd failed!!! error: " + e.getMessage());
          }
        } else {
          if (audioSourceInfo.path.contains("file:")) {
            audioSourceInfo.path = Uri.parse(audioSourceInfo.path).getPath();
          }

          try {
            audioSourceInfo.randomAccessFile = new RandomAccessFile(audioSourceInfo.path, "r");
            audioSourceInfo.fileDescriptor = audioSourceInfo.randomAccessFile.getFD();
          } catch (IOException e) {
            e.printStackTrace();
            LELogcat.Log(4, "VEMediaBaseInfo",
                "open file failed! error: " + e.getMessage());
          }
        }
        fileDescriptor = audioSourceInfo.fileDescriptor;
      }

      mediaExtractor.setDataSource(fileDescriptor);
    } catch (Exception ex) {
      ex.printStackTrace();
      mediaExtractor.release();
      audioSourceInfo.close();
      return null;
    }

    int audioTrackIndex = findTrackByMime(mediaExtractor, "audio/");
    if (audioTrackIndex >= 0) {
      mediaExtractor.selectTrack(audioTrackIndex);
      MediaFormat format = mediaExtractor.getTrackFormat(audioTrackIndex);
      // Unlike getMediaInfoByExtractor, this duration is kept in the raw microseconds of
      // KEY_DURATION.
      int duration = format.containsKey(MediaFormat.KEY_DURATION) ? (int) format
          .getLong(MediaFormat.KEY_DURATION) : 0;
      // Missing keys fall back to 44100 Hz and 2 channels.
      int sampleRate = format.containsKey(MediaFormat.KEY_SAMPLE_RATE) ? format
          .getInteger(MediaFormat.KEY_SAMPLE_RATE) : 44100;
      int channelCount =
          format.containsKey(MediaFormat.KEY_CHANNEL_COUNT) ? format
              .getInteger(MediaFormat.KEY_CHANNEL_COUNT) : 2;
      String codecName =
          format.containsKey(MediaFormat.KEY_MIME) ? format.getString(MediaFormat.KEY_MIME) : "";
      int encodeDelay =
          format.containsKey("encoder-delay") ? format.getInteger("encoder-delay") : 0;

      audioSourceInfo.duration = duration;
      audioSourceInfo.sampleRate = sampleRate;
      audioSourceInfo.channelCount = channelCount;
      audioSourceInfo.codecName = codecName;
      audioSourceInfo.encoderDelay = encodeDelay;
    } else {
      LELogcat.Log(2, "VEEditorLite-VEUtilsLite", "get audio file info failed");
      mediaExtractor.release();
      audioSourceInfo.close();
      return null;
    }

    mediaExtractor.release();
    // The source is closed even on success; the returned object carries only the copied fields.
    audioSourceInfo.close();
    return audioSourceInfo;
  }

  // 先尝试ffmpeg软解，再通过MediaCodec硬解，从而判断能否导入
  public static boolean canImportVideo(String path) {
    long startTime = System.currentTimeMillis();
    // 兼容视频帧导入的情况
    if (path.contains(".rgba_lite")) {
      return true;
    }
    int result;
    if (EngineConfig.isFfmpegEnabled()) {
      result = (Integer) ReflectInvoker.invoke(
          "com.ss.android.veliteffm.utils.VEUtilsLiteExtension",
          "isCanImportForSoftDecoder",
          new Object[]{path}
      );

      // -203 from the soft decoder is a final rejection. Any other nonzero result falls back to
      // the MediaCodec check.
      if (result == -203) {
        LELogcat.Log(4, "VEEditorLite-VEUtilsLite", "isCanImport invalid pixel format!");
        return false;
      }

      if (result != 0) {
        result = checkImportStatus(path);
      }
    } else {
      result = checkImportStatus(path);
    }

    LELogcat.Log(2, "VEEditorLite-VEUtilsLite",
        "import success!!! cost: " + (System.currentTimeMillis() - startTime) + ", ret: " + result);
    return result == 0;
  }

  public static MediaCodecInfo findCodecForMime(String mimeType) {
    int numCodecs = MediaCodecList.getCodecCount();
    for (int i = 0; i < numCodecs; i++) {
      MediaCodecInfo codecInfo = MediaCodecList.getCodecInfoAt(i);

      if (codecInfo.isEncoder()) {
        continue;
      }

      String name = codecInfo.getName();
      // Skips encoders and these named decoders. Returns the first remaining decoder whose type
      // matches case-insensitively, or null.
      if (name.startsWith("OMX.google.") || name.startsWith("OMX.Nvidia.") || name
          .equals("OMX.TI.DUCATI1.VIDEO.H264E")) {
        continue;
      }

      String[] codecTypes = codecInfo.getSupportedTypes();
      for (int j = 0; j < codecTypes.length; j++) {
        String currentMineType = codecTypes[j];
        if (currentMineType.equalsIgnoreCase(mimeType)) {
          return codecInfo;
        }
      }
    }

    return null;
  }

  public static int nativeRegisterFFmpegModule() {
        return -1;
    }
  public static int nativeRegisterFFmpegExtensionModule() {
        return -1;
    }
  public static int nativeRegisterVideoEffectModule() {
        return -1;
    }
  public static void nativeGetFileInfoBySps(byte sps[], int infoArrayToFill[]) {
    }
  public static byte[] nativeConvertColorSpace(byte[] srcArrays, int srcWidth, int srcHeight,
      int srcPixelFormat, int srcVideoFormat, int destWidth, int destHeight, int flip, int rotation,
      int convertType, int decodeTime) {
        return null;
    }

  public static VEMediaInfo getMediaInfoByExtractor(String path) {
    VEMediaInfo medeiaInfo = new VEMediaInfo(path);
    // A null parse means the source could not be resolved; nothing else is opened in that case.
    if (medeiaInfo.parse == null) {
      LELogcat.Log(4, "VEEditorLite-VEUtilsLite", "getVideoInfoByAndroidExtractor failed!");
      return null;
    }
    try {
      if (readMp4Boxes(medeiaInfo.parse.getSource(), medeiaInfo)) {
        return medeiaInfo;
      }
    } catch (IOException | RuntimeException ex) {
      LELogcat.Log(4, "VEEditorLite-VEUtilsLite", "read mp4 boxes failed: " + ex + ", path: " + path);
    }

    MediaExtractor mediaExtractor = new MediaExtractor();

    try {
      mediaExtractor.setDataSource(medeiaInfo.parse.getSource());
    } catch (Exception ex) {
      ex.printStackTrace();
      mediaExtractor.release();
      medeiaInfo.release();
      return null;
    }

    // 首先获取视频数据 目前只支持一个视频一个音频
    int videoTrackIndex = findTrackByMime(mediaExtractor, "video/");
    if (videoTrackIndex >= 0) {
      mediaExtractor.selectTrack(videoTrackIndex);
      MediaFormat videoFormat = mediaExtractor.getTrackFormat(videoTrackIndex);
      int sarHeight = 1;
      int sarWidth = 1;

      // The sample aspect ratio keys are read only on API 30 and up; otherwise the ratio stays
      // 1:1.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && videoFormat
          .containsKey(MediaFormat.KEY_PIXEL_ASPECT_RATIO_HEIGHT)) {
        sarHeight = videoFormat.getInteger(MediaFormat.KEY_PIXEL_ASPECT_RATIO_HEIGHT);
      }
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && videoFormat
          .containsKey(MediaFormat.KEY_PIXEL_ASPECT_RATIO_WIDTH)) {
        sarWidth = videoFormat.getInteger(MediaFormat.KEY_PIXEL_ASPECT_RATIO_WIDTH);
      }

      medeiaInfo.width =
          videoFormat.containsKey(MediaFormat.KEY_WIDTH) ? videoFormat
              .getInteger(MediaFormat.KEY_WIDTH) : -1;
      medeiaInfo.height =
          videoFormat.containsKey(MediaFormat.KEY_HEIGHT) ? videoFormat
              .getInteger(MediaFormat.KEY_HEIGHT) : -1;
      medeiaInfo.fps =
          videoFormat.containsKey(MediaFormat.KEY_FRAME_RATE) ? videoFormat
              .getInteger(MediaFormat.KEY_FRAME_RATE) : -1;

      if (sarHeight != 0) {
        medeiaInfo.sar = sarWidth * 1.0f / sarHeight;
      }
      // KEY_DURATION is in microseconds; it is stored here in milliseconds.
      medeiaInfo.videoDuration =
          videoFormat.containsKey(MediaFormat.KEY_DURATION) ? (int) (videoFormat
              .getLong(MediaFormat.KEY_DURATION) / 1000) : 0;
      medeiaInfo.videoBitrate =
          videoFormat.containsKey(MediaFormat.KEY_BIT_RATE) ? videoFormat
              .getInteger(MediaFormat.KEY_BIT_RATE) : -1;
      // KEY_ROTATION is read only on API 23 and up; older devices keep the field's existing value.
      if (Build.VERSION.SDK_INT >= 23) {
        medeiaInfo.rotation =
            videoFormat.containsKey(MediaFormat.KEY_ROTATION) ? videoFormat
                .getInteger(MediaFormat.KEY_ROTATION) : 0;
      }

      medeiaInfo.videoCodecName =
          videoFormat.containsKey(MediaFormat.KEY_MIME) ? videoFormat
              .getString(MediaFormat.KEY_MIME) : "";
      medeiaInfo.colorFormat =
          videoFormat.containsKey(MediaFormat.KEY_COLOR_FORMAT) ? 100 + videoFormat
              .getInteger(MediaFormat.KEY_COLOR_FORMAT) : -1;
      medeiaInfo.keyFrameCount = -1;
      //  videoDuration / 1000 * frameRate / (i-frame-interval * frameRate);
      if (videoFormat.containsKey(MediaFormat.KEY_I_FRAME_INTERVAL)
          && videoFormat.getInteger(MediaFormat.KEY_I_FRAME_INTERVAL) != 0) {
        medeiaInfo.keyFrameCount =
            medeiaInfo.videoDuration / (1000 * videoFormat
                .getInteger(MediaFormat.KEY_I_FRAME_INTERVAL));
      }
    } else {
      LELogcat.Log(2, "VEEditorLite-VEUtilsLite", "get video file info failed");
    }

    int audioTrackIndex = findTrackByMime(mediaExtractor, "audio/");
    if (audioTrackIndex >= 0) {
      mediaExtractor.selectTrack(audioTrackIndex);
      MediaFormat format = mediaExtractor.getTrackFormat(audioTrackIndex);
      medeiaInfo.audioDuration =
          format.containsKey(MediaFormat.KEY_DURATION) ? (int) (format
              .getLong(MediaFormat.KEY_DURATION) / 1000) : 0;
      medeiaInfo.audioBitrate =
          format.containsKey(MediaFormat.KEY_BIT_RATE) ? format
              .getInteger(MediaFormat.KEY_BIT_RATE) : -1;
      medeiaInfo.sampleRate =
          format.containsKey(MediaFormat.KEY_SAMPLE_RATE) ? format
              .getInteger(MediaFormat.KEY_SAMPLE_RATE) : 44100;
      medeiaInfo.channelCount =
          format.containsKey(MediaFormat.KEY_CHANNEL_COUNT) ? format
              .getInteger(MediaFormat.KEY_CHANNEL_COUNT) : 2;
      medeiaInfo.audioCodecName =
          format.containsKey(MediaFormat.KEY_MIME) ? format.getString(MediaFormat.KEY_MIME) : "";
      medeiaInfo.encoderDelay =
          format.containsKey("encoder-delay") ? format.getInteger("encoder-delay") : 0;
    } else {
      LELogcat.Log(2, "VEEditorLite-VEUtilsLite", "get audio file info failed");
    }

    mediaExtractor.release();
    // The caller owns the returned info and must release it, as getFileInfo does.
    return medeiaInfo;
  }

  /**
   * Return codes: 0 when a decoder starts, -104 when the source cannot open, -218 when the
   * extractor rejects it, -216 when no listed decoder supports the mime, and -201 when decoder
   * start fails or there is no video track.
   */
  public static int checkImportStatus(String path) {
    MediaSourceHolder medeiaSourceHoder = new MediaSourceHolder(path);
    MediaExtractor videoExtractor = new MediaExtractor();
    if (medeiaSourceHoder.getSource() == null) {
      LELogcat.Log(4, "VEEditorLite-VEUtilsLite", "file can't open! " + path);
      videoExtractor.release();
      medeiaSourceHoder.release();
      return -104;
    }

    LELogcat.Log(2, "VEEditorLite-VEUtilsLite", "Importing for HardDecoder! path: " + path);
    try {
      videoExtractor.setDataSource(medeiaSourceHoder.getSource());
    } catch (Exception e) {
      videoExtractor.release();
      LELogcat.Log(4, "VEEditorLite-VEUtilsLite",
          "video demuxer is unsupport! e: " + e.getMessage());
      medeiaSourceHoder.release();
      return -218;
    }

    int videoTrackIndex = findTrackByMime(videoExtractor, "video/");
    if (videoTrackIndex >= 0) {
      videoExtractor.selectTrack(videoTrackIndex);
      VEResolution encodeResolution = new VEResolution(-1, -1);
      VEResolution resolution = encodeResolution;
      MediaFormat format = videoExtractor.getTrackFormat(videoTrackIndex);
      resolution.mWidth = format.containsKey(MediaFormat.KEY_WIDTH) ? format
          .getInteger(MediaFormat.KEY_WIDTH) : -1;
      resolution.mHeight = format.containsKey(MediaFormat.KEY_HEIGHT) ? format
          .getInteger(MediaFormat.KEY_HEIGHT) : -1;
      String mimeType =
          format.containsKey(MediaFormat.KEY_MIME) ? format.getString(MediaFormat.KEY_MIME) : "";

      MediaCodec codec = null;

      int numCodecs = MediaCodecList.getCodecCount();
      for (int i = 0; i < numCodecs; i++) {
        MediaCodecInfo codecInfo = MediaCodecList.getCodecInfoAt(i);
        if (codecInfo.isEncoder()) {
          continue;
        }
        String name = codecInfo.getName();
        if (name.startsWith("OMX.google.") || name.startsWith("OMX.Nvidia.") || name
            .equals("OMX.TI.DUCATI1.VIDEO.H264E")) {
        } else {
          String[] codecTypes = codecInfo.getSupportedTypes();
          for (int j = 0; j < codecTypes.length; j++) {
            String currentMineType = codecTypes[j];
            if (currentMineType.equalsIgnoreCase(mimeType)) {
              // The name match only decides whether to try. createDecoderByType picks its own
              // decoder for the type, which is started and stopped at once as a probe.
              try {
                codec = MediaCodec.createDecoderByType(format.getString(MediaFormat.KEY_MIME));
                codec.configure(format, null, null, 0);
                codec.start();
              } catch (Exception e2) {
                Throwable th = e2;
                LELogcat.Log(4, "VEEditorLite-VEUtilsLite",
                    "initVideoCodec failed..., " + th.getMessage());
                th.printStackTrace();
                // 创建解码器失败时codec为空
                if (codec != null) {
                  codec.stop();
                  codec.release();
                }
                videoExtractor.release();
                medeiaSourceHoder.release();
                return -201;
              }
              codec.stop();
              codec.release();

              videoExtractor.release();
              medeiaSourceHoder.release();

              return 0;
            }
          }
        }
      }
      LELogcat.Log(4, "VEEditorLite-VEUtilsLite",
          "mineType unsupport!！mineType: " + mimeType);
      medeiaSourceHoder.release();
      videoExtractor.release();
      return -216;
    }
    LELogcat.Log(4, "VEEditorLite-VEUtilsLite", "can't find video track");
    videoExtractor.release();
    medeiaSourceHoder.release();
    return -201;
  }

  /**
   * Fills the info from an MP4's movie box (moov), as the extractor reports the file's first video
   * and first audio track: the track's size and rotation (tkhd), its duration in ms (mdhd), its
   * format as a MIME type (stsd) and, for video, the frame rate (the samples of stts over the
   * duration). False when the file holds no movie box.
   */
  private static boolean readMp4Boxes(FileDescriptor fd, VEMediaInfo info) throws IOException {
    java.nio.channels.FileChannel file = new java.io.FileInputStream(fd).getChannel();
    java.nio.ByteBuffer header = java.nio.ByteBuffer.allocate(16);
    long position = 0;
    long end = file.size();
    while (position + 8 <= end) {
      header.clear();
      file.read(header, position);
      header.flip();
      long size = header.getInt() & 0xffffffffL;
      String type = fourCC(header.getInt());
      int headerSize = 8;
      if (size == 1) {
        size = header.getLong();
        headerSize = 16;
      } else if (size == 0) {
        size = end - position;
      }
      if (size < headerSize) {
        return false;
      }
      if (type.equals("moov")) {
        java.nio.ByteBuffer moov = java.nio.ByteBuffer.allocate((int) (size - headerSize));
        file.read(moov, position + headerSize);
        moov.flip();
        boolean video = false;
        boolean audio = false;
        for (java.nio.ByteBuffer trak : boxes(moov, "trak")) {
          java.nio.ByteBuffer mdhd = box(trak, "mdia", "mdhd");
          java.nio.ByteBuffer hdlr = box(trak, "mdia", "hdlr");
          java.nio.ByteBuffer stsd = box(trak, "mdia", "minf", "stbl", "stsd");
          if (mdhd == null || hdlr == null || stsd == null) {
            continue;
          }
          boolean v1 = mdhd.get(0) == 1;
          long timescale = mdhd.getInt(v1 ? 20 : 12) & 0xffffffffL;
          long units = v1 ? mdhd.getLong(24) : mdhd.getInt(16) & 0xffffffffL;
          int durationMs = timescale == 0 ? 0 : (int) (units * 1000 / timescale);
          String handler = fourCC(hdlr.getInt(8));
          String format = fourCC(stsd.getInt(12));
          if (handler.equals("vide") && !video) {
            video = true;
            java.nio.ByteBuffer tkhd = box(trak, "tkhd");
            if (tkhd != null) {
              int base = tkhd.get(0) == 1 ? 36 : 24;
              int a = tkhd.getInt(base + 16);
              int b = tkhd.getInt(base + 20);
              info.rotation = ((int) Math.round(Math.toDegrees(Math.atan2(b, a))) + 360) % 360;
              info.width = tkhd.getInt(base + 52) >>> 16;
              info.height = tkhd.getInt(base + 56) >>> 16;
            }
            long samples = 0;
            java.nio.ByteBuffer stts = box(trak, "mdia", "minf", "stbl", "stts");
            for (int i = 0; stts != null && i < stts.getInt(4); i++) {
              samples += stts.getInt(8 + i * 8) & 0xffffffffL;
            }
            info.fps = units == 0 ? -1 : (int) Math.round(samples * (double) timescale / units);
            info.videoDuration = durationMs;
            info.videoBitrate = -1;
            info.videoCodecName = mimeOf(format);
            info.colorFormat = -1;
            info.keyFrameCount = -1;
          } else if (handler.equals("soun") && !audio) {
            audio = true;
            // The audio sample entry: channel count at 24, sample rate (16.16) at 32 of the entry.
            info.audioDuration = durationMs;
            info.audioBitrate = -1;
            info.channelCount = stsd.getShort(8 + 24);
            info.sampleRate = stsd.getInt(8 + 32) >>> 16;
            info.audioCodecName = mimeOf(format);
            info.encoderDelay = 0;
          }
        }
        if (!video) {
          LELogcat.Log(2, "VEEditorLite-VEUtilsLite", "get video file info failed");
        }
        if (!audio) {
          LELogcat.Log(2, "VEEditorLite-VEUtilsLite", "get audio file info failed");
        }
        return true;
      }
      position += size;
    }
    return false;
  }

  /** The contents of the parent's child boxes of that type, in file order. */
  private static java.util.List<java.nio.ByteBuffer> boxes(java.nio.ByteBuffer parent, String type) {
    java.util.List<java.nio.ByteBuffer> found = new java.util.ArrayList<>();
    int position = 0;
    while (position + 8 <= parent.limit()) {
      long size = parent.getInt(position) & 0xffffffffL;
      int headerSize = 8;
      if (size == 1) {
        size = parent.getLong(position + 8);
        headerSize = 16;
      } else if (size == 0) {
        size = parent.limit() - position;
      }
      if (size < headerSize || position + size > parent.limit()) {
        break;
      }
      if (fourCC(parent.getInt(position + 4)).equals(type)) {
        java.nio.ByteBuffer content = parent.duplicate();
        content.limit((int) (position + size)).position(position + headerSize);
        found.add(content.slice());
      }
      position += (int) size;
    }
    return found;
  }

  /** The contents of the first box down that path of types, or null. */
  private static java.nio.ByteBuffer box(java.nio.ByteBuffer parent, String... path) {
    for (String type : path) {
      java.util.List<java.nio.ByteBuffer> found = boxes(parent, type);
      if (found.isEmpty()) {
        return null;
      }
      parent = found.get(0);
    }
    return parent;
  }

  private static String fourCC(int type) {
    return new String(new byte[] {(byte) (type >>> 24), (byte) (type >>> 16), (byte) (type >>> 8), (byte) type},
        java.nio.charset.StandardCharsets.ISO_8859_1);
  }

  /** The MIME type the extractor gives a sample format. */
  private static String mimeOf(String format) {
    switch (format) {
      case "avc1":
      case "avc3":
        return MediaFormat.MIMETYPE_VIDEO_AVC;
      case "hvc1":
      case "hev1":
        return MediaFormat.MIMETYPE_VIDEO_HEVC;
      case "mp4v":
        return MediaFormat.MIMETYPE_VIDEO_MPEG4;
      case "vp09":
        return MediaFormat.MIMETYPE_VIDEO_VP9;
      case "av01":
        return MediaFormat.MIMETYPE_VIDEO_AV1;
      case "mp4a":
        return MediaFormat.MIMETYPE_AUDIO_AAC;
      default:
        return format;
    }
  }
}
