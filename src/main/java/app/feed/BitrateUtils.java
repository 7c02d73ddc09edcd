/*
 * Helpers for stream bitrate selection: typed readers for string parameter maps, lookups that
 * match a bitrate against a StreamSelector's streams, and selectBitrate. selectBitrate runs either
 * the player's string-map selector or BitrateHelper.select, depending on
 * PlaybackConfigHolder.config.selectType. findBitrate and selectBitrate match streams by the same
 * rule: streams that are null, in state 0 or without a play URL are skipped, and value 44 is
 * preferred over value 3 when the extended key is chosen. selectBitrate writes the native result
 * and any error fields into the caller's params map, then checks error_desc before it looks at
 * bitrates.
 */
package app.feed;

import android.text.TextUtils;
import android.util.LruCache;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import org.json.JSONObject;

public final class BitrateUtils {
    public static Lock strategyLock = new ReentrantLock();
    public static SelectorEngine selector = new SelectorEngine();
    /**
     * An LruCache with the default per-entry size of 1, so it keeps at most 100 keys and evicts
     * the least recently used one beyond that.
     */
    public static LruCache<String, Map<Long, Map<String, Object>>> cache = new LruCache<>(100);

    /**
     * Returns defVal when the key is absent or its text is not a float; for example "1.5" gives
     * 1.5 and "abc" gives defVal.
     */
    public static float getFloatParam(Map<String, String> map, String key, float defVal) {
        String val = map.get(key);
        if (val != null) {
            try {
                defVal = Float.parseFloat(val);
            } catch (NumberFormatException ignored) {
            }
        }
        return defVal;
    }

    /**
     * Throws as soon as any non-null stream is in state 0; otherwise stores a newly created list
     * under engine key 43. A null or empty stream list skips the scan.
     */
    public static void validateTracks(StreamSelector info, SelectorEngine engine) {
        LinkedList tracks = new LinkedList<>();
        List<StreamInfo> streams = info.getAll();
        if (streams != null && streams.size() > 0) {
            for (StreamInfo stream : streams) {
                // a stream in state 0 is rejected outright
                if (stream != null && stream.getState() == 0) {
                    throw new NullPointerException("booleanValue");
                }
            }
        }
        engine.setValue(43, tracks);
    }

    /**
     * Returns the first stream whose chosen value equals bitrate, or null when the list is null or
     * nothing matches. With key 1, a stream whose value 44 is 0 but whose value 3 is 800 matches
     * bitrate 800.
     */
    public static TrackSource findBitrate(StreamSelector info, int bitrate, int key) {
        List<StreamInfo> streams = info.getAll();
        if (streams == null) {
            return null;
        }

        for (StreamInfo stream : streams) {
            if (stream == null || stream.getState() == 0 || stream.getPlayUrl() == null) {
                continue;
            }
            long value;
            if (1 == key) {
                value = stream.getValue(44);
                if (value <= 0) {
                    value = stream.getValue(3);
                }
            } else {
                value = stream.getValue(3);
            }

            if (value == bitrate) {
                return stream;
            }
        }

        return null;
    }

    /**
     * Asks the selector for a fallback stream when the bitrate maps to a defined VideoStreamInfo
     * or key is non-empty, passing key under parameter 32. Unlike findBitrate, id 1 returns value
     * 44 with no fallback to value 3; -1 means there was no lookup or no stream was found.
     */
    public static int findTrackId(StreamSelector info, int bitrate, String key, int id) {
        VideoStreamInfo videoInfo = VideoStreamInfo.of(bitrate);
        if (videoInfo != VideoStreamInfo.Undefine || !TextUtils.isEmpty(key)) {
            HashMap<Integer, String> params = new HashMap<>();
            params.put(32, key);
            StreamInfo selected = info.selectFallback(videoInfo, params);
            if (selected != null) {
                if (1 == id) {
                    return selected.getValue(44);
                }
                return selected.getValue(3);
            }
        }

        return -1;
    }

    public static BitrateSelectionResult selectBitrate(StreamSelector info, int strategy, Map<String, String> params) {
        Object[] args = new Object[]{strategy};
        String.format("[GearStrategy]GearStrategy.selectBitrate selectType=%d", args);
        SelectionContext context = new SelectionContext();
        context.streams = info;
        context.strategy = new SelectorStrategy();
        context.params = params;
        Map<String, Integer> bitrates;
        // Type 1 hands the stream data to the player, as a JSONObject when useJsonObject is 1 and
        // as the codec string otherwise, with selectFlag as the bitrate key.
        if (PlaybackConfigHolder.config.selectType == 1) {
            BitrateHelper helper = BitrateHelperHolder.instance;
            int bitrateKey = PlaybackConfigHolder.config.selectFlag;
            int embedded = PlaybackConfigHolder.config.useJsonObject;
            String json;
            if (embedded == 1) {
                JSONObject jsonResult = info.toJson();
                json = helper.getPlayer().selectBitrateStringMapWithObject(jsonResult, strategy,
                        BitrateHelper.toParams(params), context, bitrateKey);
            } else {
                String value = info.getCodec();
                json = helper.getPlayer().selectBitrateStringMap(value, strategy,
                        BitrateHelper.toParams(params), context, bitrateKey);
            }

            // Every parsed field is merged into params, so error_desc and error_code from the
            // player reach the check below; a non-numeric "video" or "audio" value makes
            // Integer.parseInt throw out of this method.
            if (!TextUtils.isEmpty(json)) {
                HashMap<String, String> tmp = new HashMap<>();
                BitrateHelper.parseResult(json, tmp);
                params.putAll(tmp);
                bitrates = new HashMap<>();

                if (tmp.containsKey("video")) {
                    String video = tmp.get("video");
                    if (video != null) {
                        bitrates.put("video", Integer.parseInt(video));
                    }
                }

                if (tmp.containsKey("audio")) {
                    String audio = tmp.get("audio");
                    if (audio != null) {
                        bitrates.put("audio", Integer.parseInt(audio));
                    }
                }
            } else {
                bitrates = null;
            }
        } else {
            bitrates = BitrateHelperHolder.instance.select(info, strategy, params, context);
        }

        // Any non-empty error_desc takes precedence over a bitrate result: the code defaults to 0
        // when error_code is missing or not an integer, and an empty BitrateSelectionResult is
        // returned.
        String errorDesc = params.get("error_desc");
        if (errorDesc != null && !errorDesc.isEmpty()) {
            int code = 0;
            try {
                code = Integer.parseInt(params.get("error_code"));
            } catch (Exception ignored) {
            }
            new ErrorEvent("kTTVideoSelector", code, errorDesc);
            return new BitrateSelectionResult();
        }

        // A missing "video" entry counts as 0, which skips the stream scan and falls through to
        // the -7999 event.
        if (bitrates != null) {
            Integer videoInt = bitrates.get("video");
            int videoBr;
            if (videoInt != null) {
                videoBr = videoInt;
            } else {
                videoBr = 0;
            }

            try {
                Double.parseDouble(params.get("video_calc_bitrarte"));
            } catch (Exception ignored) {
            }

            List<StreamInfo> streams = info.getAll();
            if (videoBr > 0 && streams != null) {
                for (StreamInfo stream : streams) {
                    if (stream != null && stream.getState() != 0 && stream.getPlayUrl() != null) {
                        long bitrate;
                        // Same value-44-then-3 rule as findBitrate, but chosen by the config's
                        // useExtendedKey instead of a parameter.
                        if (1 == PlaybackConfigHolder.config.useExtendedKey) {
                            bitrate = stream.getValue(44);
                            if (bitrate <= 0) {
                                bitrate = stream.getValue(3);
                            }
                        } else {
                            bitrate = stream.getValue(3);
                        }

                        if (bitrate == videoBr) {
                            // A match and a miss both return BitrateSelectionResult((byte) 0); only the
                            // miss also raises an error event.
                            return new BitrateSelectionResult((byte) 0);
                        }
                    }
                }
            }

            new ErrorEvent("kTTVideoSelector", -7999,
                    "null video info fit bitrate");
        } else {
            // bitrates is null here when the native JSON was empty or when BitrateHelper.select
            // returned null.
            new ErrorEvent("kTTVideoSelector", -7997, "native select result null");
        }

        return new BitrateSelectionResult((byte) 0);
    }

    /**
     * Treats a missing key and a null value alike as 0.
     */
    public static int getIntOrZero(Map<String, Integer> map, String key) {
        Integer val = map.get(key);
        return val != null ? val : 0;
    }

    /**
     * Reads key through selector.getInt with the given default and stores it under the key's
     * decimal text, so key 43 becomes "43".
     */
    public static void putIntResult(SelectorEngine selector, int key, Map<String, String> params,
                                    int defaultValue) {
        int val = selector.getInt(key, defaultValue, true);
        params.put(Integer.toString(key), Integer.toString(val));
    }

    /**
     * Same as putIntResult for string values; the stored value is whatever getString returns.
     */
    public static void putStringResult(SelectorEngine selector, int key,
                                       Map<String, String> params, String defaultValue) {
        String val = selector.getString(key, defaultValue, true);
        params.put(Integer.toString(key), val);
    }

    /**
     * Returns the mapped value whenever it is non-null, so only an absent key or a null mapping
     * gives defVal.
     */
    public static String getStringParam(Map<String, String> map, String key, String defVal) {
        String val = map.get(key);
        if (val != null) {
            return val;
        }
        return defVal;
    }

    /**
     * Falls back to defVal for absent or non-integer text; "10.5" and "3000000000" both fail
     * Integer.parseInt and give defVal.
     */
    public static int getIntParam(Map<String, String> map, String key, int defVal) {
        String val = map.get(key);
        if (val != null) {
            try {
                defVal = Integer.parseInt(val);
            } catch (NumberFormatException ignored) {
            }
        }
        return defVal;
    }

    /**
     * Same rule for long values: "3000000000" parses here, while "1e3" still gives defVal.
     */
    public static long getLongParam(Map<String, String> map, String key, long defVal) {
        String val = map.get(key);
        if (val != null) {
            try {
                defVal = Long.parseLong(val);
            } catch (NumberFormatException ignored) {
            }
        }
        return defVal;
    }
}
