/*
 * Keeps one shared cache of decoders, keyed by name, path and decode mode, and chooses hardware or
 * software decoding for video clips. createVideoDecoder reuses a cached decoder for the same
 * source. Otherwise it trims the cache when too many hard or soft video decoders are counted,
 * builds a decoder by clip type, prepares it and caches it. A failed prepare goes through
 * recreateVideoDecoder, which blacklists the path for the failed mode and tries once more, so
 * selectDecoderType then picks the other mode. createVideoDecoder, recreateVideoDecoder and the
 * synchronized methods all lock this instance, so their cache and blacklist changes do not
 * interleave.
 */
package app.feed;

import com.ss.android.vesdklite.editor.decode.VEBaseDecoder;
import com.ss.android.vesdklite.log.LELogcat;
import com.ss.android.vesdklite.utils.VEResolution;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class DecodeStrategyCenter {
    /**
     * Set once by getInstance while it holds the class lock.
     */
    public static DecodeStrategyCenter instance;
    /**
     * createVideoDecoderWithRetry adds a decoder here only after its prepare succeeds. Entries
     * leave through eviction, recreateVideoDecoder, removeDecoder, releaseDecoders or finalize,
     * and each of these releases the decoder first.
     */
    public HashMap<MediaSourceKey, VEBaseDecoder> decoderCache = new HashMap<>();

    /**
     * 标记硬解失败的文件，后续不再尝试硬解
     */
    public HashSet<String> hardDecoderBlacklist = new HashSet<>();
    /**
     * 标记软解失败的文件，后续不再尝试软解
     */
    public HashSet<String> softDecoderBlacklist = new HashSet<>();

    /**
     * 硬解软解均失败，重置状态再次尝试
     */
    public HashSet<String> decoderRetryBlacklist = new HashSet<>();

    /**
     * Set by applyDeviceScore; any of its three known modes leaves at most one of them true. Both
     * rank below the blacklists in selectDecoderType.
     */
    public boolean forceSoftDecoder = false;
    public boolean forceHardDecoder = false;

    /**
     * Pixel-area threshold for adaptive selection; when it is null or not valid, adaptive
     * selection always picks hardware.
     */
    public VEResolution deviceLimitSize = null;

    /**
     * Locks on the class, so concurrent first calls still create only one instance.
     */
    public static DecodeStrategyCenter getInstance() {
        synchronized (DecodeStrategyCenter.class) {
            if (instance == null) {
                instance = new DecodeStrategyCenter();
            }
            return instance;
        }
    }

    /**
     * Entry point for a fresh request; passing isRetry false lets one failed prepare trigger a
     * single retry with the other decoder type.
     */
    public final VEBaseDecoder createVideoDecoder(String name, MediaClip clip, EncodeSession encodeSession, DecodeType decodeMode, long ts) {
        return createVideoDecoderWithRetry(name, clip, encodeSession, decodeMode, ts, false);
    }

    private VEBaseDecoder createVideoDecoderWithRetry(String name, MediaClip mediaClip, EncodeSession enginSource, DecodeType decodeMode, long timeSource, boolean isRetry) {
        synchronized (this) {
            VEBaseDecoder decoder = null;
            // Rejects null inputs and an empty path before touching the cache, returning null.
            if (mediaClip == null || enginSource == null || mediaClip.path == null || mediaClip.path.isEmpty()) {
                LELogcat.Log(4, "VEDecodeStrategyCenter", "createVideoDecoder: video clip or VEEngineResource is null");
                return null;
            }
            String clipPath = mediaClip.path;
            MediaSourceKey curSourceKey = new MediaSourceKey(name, clipPath, decodeMode);
            // Counts cached hard and soft decoders, but only for video requests and only over
            // entries visited before a reusable one is found. Non-video requests leave both at
            // zero, so no eviction runs for them.
            int HWCount = 0;
            int SWCount = 0;
            // 已有相同资源的解码器则直接复用，否则统计视频硬解/软解解码器数量
            for (Map.Entry<MediaSourceKey, VEBaseDecoder> next : decoderCache.entrySet()) {
                if (next.getKey().isSameSource(curSourceKey)) {
                    VEBaseDecoder mediaDecoder = next.getValue();
                    if (mediaClip != mediaDecoder.mCurrentClip) {
                        // just rebind decoder, not create
                        mediaDecoder.changeClipWithTime(mediaClip, timeSource);
                    }
                    // A reused decoder is returned without prepare, event reporting or a cache
                    // update.
                    return mediaDecoder;
                }
                if (mediaClip.clipType == ClipType.TEClipType_Video) {
                    if (next.getValue().mIsHardDecoder) {
                        ++HWCount;
                    } else {
                        ++SWCount;
                    }
                }
            }
            Iterator<Map.Entry<MediaSourceKey, VEBaseDecoder>> iterator = this.decoderCache.entrySet().iterator();
            // 判断是否需要释放查看解码器
            while (iterator.hasNext() && (HWCount > 2 || SWCount > 4)) {
                boolean needStop = false;
                Map.Entry<MediaSourceKey, VEBaseDecoder> entry = iterator.next();
                // 仅处理属于当前的解码器
                if (entry.getKey().hasName(name) && entry.getKey().decodeMode == decodeMode) {
                    MediaSourceKey key = entry.getKey();
                    // A decoder whose key id equals the requested path is never evicted here.
                    if (!clipPath.isEmpty() && !key.id.isEmpty() && key.id.equals(clipPath)) {
                        continue;
                    }
                    if (entry.getValue().mIsHardDecoder && HWCount > 2) {
                        needStop = true;
                    }
                    // A soft entry is evicted only when the soft limit is exceeded, and a hard
                    // entry only when the hard limit is.
                    if (!needStop && !entry.getValue().mIsHardDecoder && SWCount > 4) {
                        needStop = true;
                    }
                }
                // Lowering the matching count lets the while condition end the loop as soon as
                // both limits are met.
                if (needStop) {
                    if (entry.getValue().mIsHardDecoder) {
                        HWCount--;
                    } else {
                        SWCount--;
                    }
                    LELogcat.Log(2, "VEDecodeStrategyCenter", "release " + (entry.getValue().mIsHardDecoder ? "hard" : "soft") + " decoder for " + entry.getKey().toString() + "and curr decoder cache size is " + decoderCache.size());
                    entry.getValue().releaseDecoder();
                    // Removing through the iterator keeps the iteration valid; calling
                    // decoderCache.remove here would make the next step throw
                    // ConcurrentModificationException.
                    iterator.remove();
                }
            }

            // Only a video clip reaches selectDecoderType; every other clip type leaves this at
            // DecoderType.Unknown.
            int selectedDecoder = DecoderType.Unknown;
            switch (mediaClip.clipType) {
                case ClipType.TEClipType_ImageVideo:
                    // Animated (GIF) clips: SourceTable marks them ImageVideo. If the reflected
                    // decoder comes back null, the null check below logs and
                    // returns null.
                    decoder = (VEBaseDecoder) ReflectInvoker.newInstance("com.ss.android.veliteffm.decode.VEGifDecoder", new Class[]{MediaClip.class}, new Object[]{mediaClip});
                    break;
                case ClipType.TEClipType_Video:
                    selectedDecoder = selectDecoderType(mediaClip);
                    if (selectedDecoder == DecoderType.SoftDecoder) {
                        decoder = (VEBaseDecoder) ReflectInvoker.newInstance("com.ss.android.veliteffm.decode.VEFFmpegDecoder", new Class[]{MediaClip.class}, new Object[]{mediaClip});
                    } else if (selectedDecoder == DecoderType.HardDecoder) {
                        decoder = new VideoDecoder(mediaClip);
                    } else {
                        decoder = new VideoDecoder(mediaClip);
                    }
                    break;
                case ClipType.TEClipType_Image:
                    decoder = new ImageDecoder(mediaClip);
                    break;
                case ClipType.TEClipType_RAW_RGBA:
                    decoder = new RawRgbaDecoder(mediaClip);
                    break;
            }
            // 图片、RGBA 与视频类型再按类型创建一次解码器
            if (mediaClip.clipType == ClipType.TEClipType_Image) {
                decoder = new ImageDecoder(mediaClip);
            } else if (mediaClip.clipType == ClipType.TEClipType_RAW_RGBA) {
                decoder = new RawRgbaDecoder(mediaClip);
            } else if (mediaClip.clipType == ClipType.TEClipType_Video) {
                selectedDecoder = selectDecoderType(mediaClip);
                // Any selection other than SoftDecoder gets a VideoDecoder.
                if (selectedDecoder == DecoderType.SoftDecoder) {
                    decoder = (VEBaseDecoder) ReflectInvoker.newInstance("com.ss.android.veliteffm.decode.VEFFmpegDecoder", new Class[]{MediaClip.class}, new Object[]{mediaClip});
                } else {
                    decoder = new VideoDecoder(mediaClip);
                }
            }
            // A null here comes from a reflective load that produced nothing, or from a clip type
            // that none of the branches handle; nothing is cached.
            if (decoder == null) {
                LELogcat.Log(4, "VEDecodeStrategyCenter", "createVideoDecoder: decode is null for " + mediaClip.path);
                LELogcat.Log(4, "VEDecodeStrategyCenter", "createVideoDecoder failed");
                return null;
            }
            // The flag follows the selection rather than the decoder class. The eviction counts
            // and recreateVideoDecoder's choice of blacklist both read it.
            decoder.mIsHardDecoder = selectedDecoder != DecoderType.SoftDecoder;
            // A JSONException only prints a stack trace, and creation carries on.
            try {
                JSONObject obj = new JSONObject();
                obj.put("enable", decoder.mIsHardDecoder);
                LiteEditorEventReporter.report("velite_event_editor_use_hw_decode", obj, true);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            LELogcat.Log(2, "VEDecodeStrategyCenter", "createVideoDecoder for " + mediaClip.path + ": isImageDecoder:" + (mediaClip.clipType == ClipType.TEClipType_Image) + ", isHardDecode:" + decoder.mIsHardDecoder + ", filePath:" + decoder.mCurrentClip.path);
            // Set before prepare; if prepare fails, recreateVideoDecoder reads the engine resource
            // and decode mode back from this decoder.
            decoder.mEngineResource = enginSource;
            decoder.mDecodeMode = decodeMode;
            decoder.mTargetRes = enginSource.sourceTable.outputResolution;
            // A nonzero prepare result and a decoder that is not ready both count as failure, and
            // the failed decoder is never put in the cache.
            if (decoder.prepareDecoder() != 0 || !decoder.isReady()) {
                LELogcat.Log(3, "VEDecodeStrategyCenter", "videoDecoder prepare error and retry create another decoder");
                // if prepare decoder failed before, do not retry
                if (isRetry) {
                    // On the retry path the failed decoder is released here, since no further call
                    // will release it.
                    decoder.releaseDecoder();
                    LELogcat.Log(4, "VEDecodeStrategyCenter", "get video decoder error twice, return null");
                    return null;
                } else {
                    // recreateVideoDecoder releases this decoder after building the replacement,
                    // so it is not released here.
                    VEBaseDecoder decoder2 = recreateVideoDecoder(name, decoder, timeSource);
                    return decoder2;
                }
            }
            // Stored under the key built from the request, so the reuse loop compares later
            // requests against it.
            decoderCache.put(curSourceKey, decoder);
            LELogcat.Log(3, "VEDecodeStrategyCenter", "Current video decoder size is " + decoderCache.size());
            return decoder;
        }
    }

    /**
     * Chooses a decoder type for a clip path. When EngineConfig.isFfmpegEnabled() is false, the
     * loop body never runs and the result is HardDecoder. It reads and changes the blacklists;
     * within this class it is called only from createVideoDecoderWithRetry, which holds this
     * object's lock.
     */
    public final int selectDecoderType(MediaClip mediaClip) {
        while (EngineConfig.isFfmpegEnabled()) {
            // Both modes have failed for this path. The first time, both entries are cleared, the
            // path goes into decoderRetryBlacklist and the loop checks again; with the blacklists
            // cleared, that pass falls through to the force flags or the area test. When both fail
            // again, the retry record yields Forbidden, since this class never removes paths from
            // decoderRetryBlacklist.
            if (softDecoderBlacklist.contains(mediaClip.path) && hardDecoderBlacklist.contains(mediaClip.path)) {
                if (decoderRetryBlacklist.contains(mediaClip.path)) {
                    LELogcat.Log(4, "VEDecodeStrategyCenter", "mDecoderRetryBlacklist contain the clip:" + mediaClip.path + ", boom boom boom");
                    return DecoderType.Forbidden;
                }
                LELogcat.Log(4, "VEDecodeStrategyCenter", "mSoftDecoderBlacklist and mHardDecoderBlacklist contain the clip:" + mediaClip.path + ", try to clear black list");

                softDecoderBlacklist.remove(mediaClip.path);
                hardDecoderBlacklist.remove(mediaClip.path);
                decoderRetryBlacklist.add(mediaClip.path);
                continue;
            }
            // The blacklists are checked before the force flags, so a mode that failed is avoided
            // even when it is forced.
            if (hardDecoderBlacklist.contains(mediaClip.path)) {
                LELogcat.Log(3, "VEDecodeStrategyCenter", "mHardDecoderBlacklist contain the clip:" + mediaClip.path + ", try to soft decode");
                return DecoderType.SoftDecoder;
            } else if (softDecoderBlacklist.contains(mediaClip.path)) {
                LELogcat.Log(3, "VEDecodeStrategyCenter", "mSoftDecoderBlacklist contain the clip:" + mediaClip.path + ", try to hard decode");
                return DecoderType.HardDecoder;
            } else if (forceSoftDecoder) {
                return DecoderType.SoftDecoder;
            } else if (forceHardDecoder) {
                return DecoderType.HardDecoder;
            } else {
                LELogcat.Log(2, "VEDecodeStrategyCenter", "mIsForceSoftDecoder is true, video size is " + mediaClip.getResolution().toString() + ", limitSize is " + (deviceLimitSize != null ? deviceLimitSize.toString() : "null"));
                // Adaptive choice by pixel area. Example: with a 1280x720 limit (921600), a
                // 640x360 clip (230400) falls below it and gets SoftDecoder, while a 1920x1080
                // clip (2073600) gets HardDecoder; an equal area also goes to hardware.
                if (deviceLimitSize == null || !deviceLimitSize.isValid() || mediaClip.getResolution().mWidth * mediaClip.getResolution().mHeight >= deviceLimitSize.mWidth * deviceLimitSize.mHeight) {
                    LELogcat.Log(3, "VEDecodeStrategyCenter", "chose hw decoder");
                    return DecoderType.HardDecoder;
                } else {
                    // 视频分辨率低于设备限制时使用软解
                    LELogcat.Log(3, "VEDecodeStrategyCenter", "chose sw decoder");
                    return DecoderType.SoftDecoder;
                }
            }
        }

        return DecoderType.HardDecoder;
    }


    /**
     * Reached only after the first failed prepare, while the caller already holds this monitor;
     * Java monitors are reentrant, so the nested lock does not block.
     */
    private VEBaseDecoder recreateVideoDecoder(String name, VEBaseDecoder decoder, long timeSource) {
        synchronized (this) {
            VEBaseDecoder newDecoder = null;
            if (decoder == null || decoder.mCurrentClip == null || decoder.mCurrentClip.path == null) {
                return null;
            }

            String clipPath = decoder.mCurrentClip.path;
            DecodeType decodeType = decoder.mDecodeMode;
            MediaSourceKey key = new MediaSourceKey(name, clipPath, decodeType);
            // Releases and removes the first cached entry with the same source, if there is one.
            for (Iterator<HashMap.Entry<MediaSourceKey, VEBaseDecoder>> it = decoderCache.entrySet().iterator(); it.hasNext(); ) {
                HashMap.Entry<MediaSourceKey, VEBaseDecoder> entry = it.next();
                if (entry.getKey().isSameSource(key)) {
                    entry.getValue().releaseDecoder();
                    it.remove();
                    break;
                }
            }
            // 按失败的解码方式加入对应黑名单
            if (decoder.mCurrentClip != null && decoder.mIsHardDecoder) {
                hardDecoderBlacklist.add(decoder.mCurrentClip.path);
            } else if (decoder.mCurrentClip != null) {
                softDecoderBlacklist.add(decoder.mCurrentClip.path);
            }
            // isRetry true makes a second failed prepare release that decoder and return null
            // instead of recursing again.
            newDecoder = createVideoDecoderWithRetry(name, decoder.mCurrentClip, decoder.mEngineResource, decoder.mDecodeMode, timeSource, true);
            // The failed decoder is released here whether or not the retry succeeded.
            decoder.releaseDecoder();
            return newDecoder;
        }
    }

    /**
     * Sets the adaptive area limit and the force flags. The limit is replaced for every mode,
     * while an unrecognized mode leaves both flags as they were.
     */
    public final synchronized void applyDeviceScore(int decodeMode, VEResolution grade) {
        LELogcat.Log(2, "VEDecodeStrategyCenter", "Device Score is -1.0, mode:" + (decodeMode - 1) + ", hwSupportRes:" + grade.toString());
        deviceLimitSize = grade;
        switch (decodeMode) {
            case DecodeMode.VE_FORCE_HW_DECODE:
                this.forceSoftDecoder = false;
                this.forceHardDecoder = true;
                break;
            case DecodeMode.VE_FORCE_SW_DECODE:
                this.forceSoftDecoder = true;
                this.forceHardDecoder = false;
                break;
            case DecodeMode.VE_FORCE_ADAPTIVE_DECODE:
                this.forceSoftDecoder = false;
                this.forceHardDecoder = false;
                break;
            default:
                break;
        }
    }

    /**
     * Matches by identity across all entries; a decoder that is not in the cache is left untouched
     * and is not released.
     */
    public final synchronized void removeDecoder(VEBaseDecoder decoder) {
        Iterator<HashMap.Entry<MediaSourceKey, VEBaseDecoder>> iterator = decoderCache.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<MediaSourceKey, VEBaseDecoder> next = iterator.next();
            if (next.getValue() == decoder) {
                decoder.releaseDecoder();
                iterator.remove();
            }
        }
    }

    /**
     * Releases every cached decoder whose key hasName matches, whatever its path or decode mode;
     * the logged size subtracts one to show the size after this removal.
     */
    public final synchronized void releaseDecoders(String clipsName) {
        Iterator<HashMap.Entry<MediaSourceKey, VEBaseDecoder>> iterator = decoderCache.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<MediaSourceKey, VEBaseDecoder> entry = iterator.next();
            if (entry.getKey().hasName(clipsName)) {
                LELogcat.Log(2, "VEDecodeStrategyCenter", "releaseDecoder: release decoder for " + entry.getKey().toString() + "and curr decoder cache size is " + (decoderCache.size() - 1));
                entry.getValue().releaseDecoder();
                iterator.remove();
            }
        }
    }

    @Override
    public synchronized void finalize() {
        for (HashMap.Entry<MediaSourceKey, VEBaseDecoder> entry : decoderCache.entrySet()) {
            if (entry.getValue() != null) {
                LELogcat.Log(2, "VEDecodeStrategyCenter", "finalize: release decoder for " + entry.getKey().toString() + " and curr decoder cache size is " + decoderCache.size());
                entry.getValue().releaseDecoder();
            }
        }
        // The cache is emptied in one step after the loop, because removing entries inside the
        // for-each would break the iteration.
        decoderCache.clear();
    }
}
