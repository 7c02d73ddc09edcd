/*
 * Runs once per finished play and works in four stages. First it writes end-of-play readings onto
 * the shared VideoEvent: volume, CPU, battery current, power-save state, ABI width and a
 * ScoreCallback result. Next it derives a leave reason when no first frame was shown, then copies
 * the event, VideoPlayLogInfo, the strategy store, scene data and label usage into one flat map.
 * Flags in PlaybackConfigHolder.config.logFilterFlags drop whole key groups or switch some fields
 * to compact output, and an int option can overwrite selected fields with encrypted values. Last
 * it handles the on-disk backlog and posts the finished JSONObject, null when there is no play
 * info, in one of two forms chosen by the merge switch.
 */
package app.feed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.ss.ttvideoengine.TTVideoEngine;
import com.ss.ttvideoengine.f.k;
import com.ss.ttvideoengine.f.l;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Runnable that fills in the end-of-play fields of a VideoEvent and flattens it, together with
 * VideoPlayLogInfo, into one JSON log. Once per process it also uploads events saved to disk. It then
 * posts the log to the main thread, so run() itself may execute on any thread.
 */
public final class VideoEventLogTask implements Runnable {

    /**
     * The play record being finished. run changes it in place (volume, CPU, power-save, leave
     * reason, score) before reading it back into the map, so any other holder of this same object
     * sees those updates.
     */
    public final VideoEvent event;
    /**
     * Used only inside run, for the volume query and the power-save query.
     */
    public final Context context;
    /**
     * Source of the two merge switches, which run reads once at its start. It must be non-null,
     * because run reads it before checking the event for null.
     */
    public OnePlayMergeSettings settings;
    /**
     * Play-level data that may be null. When it is null, the play-info readings and the CPU block
     * are skipped and no JSON map is built, so null is what gets posted at the end.
     */
    public VideoPlayLogInfo playInfo;
    /**
     * Bound to the main looper in the constructor, so the final post runs on the main thread
     * whatever thread executes run.
     */
    public final Handler mainHandler;
    /**
     * Receives the per-session removal call. Through its savedEventsDir and the static
     * cacheDirReady switch, it also drives the one-time upload of events left on disk. run uses it
     * without a null check.
     */
    public SavedEventStore eventSaver;
    /**
     * Optional. When present, its computeScore result becomes the event's targetBitrate; when
     * null, targetBitrate keeps whatever value the event already held.
     */
    public ScoreCallback logMerger;

    /**
     * Stores the collaborators as given, and only the Handler is created here. Nothing is read
     * from the event until run, so the event may keep changing between construction and execution.
     */
    public VideoEventLogTask(Context context, VideoEvent event, OnePlayMergeSettings settings, VideoPlayLogInfo playInfo, ScoreCallback logMerger, SavedEventStore eventSaver) {
        this.event = event;
        this.context = context;
        this.settings = settings;
        this.playInfo = playInfo;
        this.mainHandler = new Handler(Looper.getMainLooper());
        this.logMerger = logMerger;
        this.eventSaver = eventSaver;
    }

    /**
     * The steps run in a fixed order: readings written onto the event, then the leave reason, then
     * the map filled from the event and shared stores, then the disk backlog, then the post. The
     * map reads values written in the first step, such as volume, cpuRateEnd, batteryCurrent,
     * hostAbiBits and targetBitrate. Building the map any earlier would log the stale values.
     */
    @Override
    public final void run() {
        // Both switches are read before the event null check, so a null settings object throws
        // here even when there is no event to log.
        boolean enableMergeOnePlay = this.settings.enableMergeOnePlay;
        boolean mergeOnePlayOption = this.settings.mergeOnePlayOption;
        // The two ids are captured up front because only the merge post at the end passes them on.
        // For a null event they stay null, but the method returns before they are used.
        String sessionId = event != null ? event.customPlaySessionId : null;
        String troubleSourceId = event != null ? event.troubleSourceId : null;
        VideoEngineLogger.debug("VideoEventLoggerV2", "AyncGetLogDataRunnable enter, enable merge oneplay:" + enableMergeOnePlay + ", sessionId:" + sessionId);
        // A null event ends the call here. No map is built, the disk backlog is not scanned and
        // nothing is posted to the main thread.
        if (event == null) {
            VideoEngineLogger.error("VideoEventLoggerV2", "rEvent is null, return.");
            return;
        }
        // The reading is cast to int, so any fractional part is dropped; for example, 7.9 becomes
        // 7. This truncated value is what the map later logs under volume.
        this.event.volume = (int) PlayerThreadUtils.getVolume(this.context);
        VideoPlayLogInfo info = this.playInfo;
        // Play-info readings are taken only when playInfo exists. The local info is reused by the
        // CPU block below, which repeats the null check.
        if (info != null) {
            // Called before netType, the MDL cache type and the extra features are read from the
            // same object.
            info.prepareLogInfo();
            new ArrayList<>();
            info.sourceType.equals("vid");
            // netType is refreshed from the static getNetType at log time, so the map reports the
            // network type at the end of play rather than any value stored earlier on the play
            // info.
            info.netType = VideoPlayLogInfo.getNetType();
            // A video MDL cache type of 2 adds a preload feature with value 1. Any other cache
            // type adds nothing, and a preload entry that is already there is left as it was.
            if (info.videoMdlInfo.cacheType == 2) {
                this.event.features.put("preload", 1);
            }
            // Extra features are merged over the event's own features, replacing entries that
            // share a key. The loader type is copied only inside this branch, so a loaderType of 0
            // or more is ignored when there are no extra features.
            if (info.extraFeatures != null && !info.extraFeatures.isEmpty()) {
                this.event.features.putAll(info.extraFeatures);
                if (info.loaderType >= 0) {
                    this.event.mdlLoaderType = String.valueOf(info.loaderType);
                }
            }
        }
        // Stored on the event so that the name mapping for sensitive_mode near the end of the map
        // reads the current mode.
        this.event.sensitiveMode = FlagUtils.getSensitiveMode();
        // CPU and battery values are filled in only when the play info asks for perf collection.
        // Otherwise cpuRateEnd, cpuSpeedEnd and batteryCurrent keep their earlier values.
        if (info != null && info.collectPerfInfo) {
            double cpuRate = info.getCpuRate();
            double cpuSpeed = info.getCpuSpeed();
            // The direct readings are used only if both are positive. If either is zero or
            // negative, both end values come from getCpuInfo instead, and a non-positive app value
            // there is replaced by 1.401298464324817e-45, the smallest positive float, so both end
            // fields stay above zero. A null getCpuInfo result leaves both fields untouched.
            if (cpuRate <= 0.0d || cpuSpeed <= 0.0d) {
                PlaybackCpuInfo cpuInfo = info.getCpuInfo();
                if (cpuInfo != null) {
                    this.event.cpuRateEnd = cpuInfo.cpuAppRate > 0.0d ? cpuInfo.cpuAppRate : 1.401298464324817e-45;
                    this.event.cpuSpeedEnd = cpuInfo.cpuAppSpeed > 0.0d ? cpuInfo.cpuAppSpeed : 1.401298464324817e-45;
                }
            } else {
                this.event.cpuRateEnd = cpuRate;
                this.event.cpuSpeedEnd = cpuSpeed;
            }
            // Averages the sampled battery currents: they are summed as doubles and the mean is
            // narrowed to float. For example, samples 100, 200 and 300 give 600 / 3 = 200.0. The
            // isEmpty check keeps the division from running with a size of zero.
            if (!this.event.batteryCurrentList.isEmpty()) {
                double d = 0.0d;
                Iterator<Float> it2 = this.event.batteryCurrentList.iterator();
                while (true) {
                    if (it2.hasNext()) {
                        d += (double) it2.next().floatValue();
                    } else {
                        this.event.batteryCurrent = (float) (d / ((double) this.event.batteryCurrentList.size()));
                        break;
                    }
                }
            }
        }
        // The end power-save state is read only when logFilterFlags lacks flag 2L, and a negative
        // reading is discarded. In either case powerSaveEnd keeps its previous value.
        if (!FlagUtils.hasFlag(PlaybackConfigHolder.config.logFilterFlags, 2L)) {
            int powerSaveState = DeviceStateUtils.getPowerSaveState(this.context);
            if (powerSaveState >= 0) {
                this.event.powerSaveEnd = powerSaveState;
            }
        }
        // run resets networkScore to -1 here, and nothing later in run changes it, so -1 is the
        // value logged under network_score.
        NetworkScoreCalculator.prepare();
        int abiBits = -1;
        this.event.networkScore = -1;
        ScoreCallback scoreCallback = this.logMerger;
        // computeScore receives fresh ArrayList copies of the RTT and speed lists, so it works on
        // a snapshot that later changes to the event's lists cannot reach. The result is stored as
        // targetBitrate and logged as a float under target_bitrate.
        if (scoreCallback != null) {
            this.event.targetBitrate = scoreCallback.computeScore(new ArrayList(this.event.caTowerRttMsList), new ArrayList(this.event.netSpeedList));
        }
        // os.arch is the standard JVM property. Any value containing 64, such as aarch64 or amd64,
        // sets 64; a null or other value leaves -1, which compact mode later leaves out of the
        // log.
        String property = System.getProperty("os.arch");
        if (property != null && property.contains("64")) {
            abiBits = 64;
        } else {
            VideoEngineLogger.debug("VideoEventLoggerV2", "appBits:64 != osBits:32");
        }
        this.event.hostAbiBits = abiBits;
        // Local aliases for building the map. logData stays null unless playInfo is set, and that
        // null is what the final post receives.
        VideoEvent videoEvent = this.event;
        VideoPlayLogInfo logInfo = this.playInfo;
        JSONObject logData = null;
        if (logInfo != null) {
            // Raw map that collects every log key. The later putAll merges from the strategy log,
            // the scene log and the encrypted values replace entries of the same name, so their
            // order decides which value wins.
            HashMap hashMap = new HashMap();
            // Record the first startup stage that was never reached
            if (videoEvent.firstFrameTime <= 0) {
                if (logInfo.sourceType.equals("vid") && videoEvent.apiFetchTime <= 0) {
                    videoEvent.leaveReason = -1002;
                }
                // Stages are tested in startup order, and the first one without a positive time
                // sets the reason; if every stage has a time, the reason is -1024. Tests that
                // include radioMode == 0 cover video stages, so any nonzero radioMode skips them.
                // Example: radioMode 1, with prepare, formater, demuxer-begin, avformat-open and
                // demuxer-create times all positive and audioDecoderOpenedTime 0. The video
                // decoder test is skipped and the reason becomes -1015.
                if (videoEvent.prepareStartTime <= 0) {
                    videoEvent.leaveReason = -1003;
                } else if (videoEvent.formaterCreateTime <= 0) {
                    videoEvent.leaveReason = -1006;
                } else if (videoEvent.demuxerBeginTime <= 0) {
                    videoEvent.leaveReason = -1007;
                } else if (videoEvent.avformatOpenTime <= 0) {
                    videoEvent.leaveReason = -1010;
                } else if (videoEvent.demuxerCreateTime <= 0) {
                    videoEvent.leaveReason = -1011;
                } else if (videoEvent.radioMode == 0 && videoEvent.videoDecoderOpenedTime <= 0) {
                    videoEvent.leaveReason = -1014;
                } else if (videoEvent.audioDecoderOpenedTime <= 0) {
                    videoEvent.leaveReason = -1015;
                } else if (videoEvent.radioMode == 0 && videoEvent.videoDeviceOpenedTime <= 0) {
                    // When there is no video device time, a missing surface set time gives -1025
                    // and otherwise -1016, so the two cases can be told apart in the log.
                    if (videoEvent.surfaceSetTime <= 0) {
                        videoEvent.leaveReason = -1025;
                    } else {
                        videoEvent.leaveReason = -1016;
                    }
                } else if (videoEvent.audioDeviceOpenedTime <= 0) {
                    videoEvent.leaveReason = -1017;
                } else if (videoEvent.radioMode == 0 && videoEvent.renderFirstVideoFrameTime <= 0) {
                    videoEvent.leaveReason = -1018;
                } else if (videoEvent.renderFirstAudioFrameTime <= 0) {
                    videoEvent.leaveReason = -1019;
                } else if (videoEvent.radioMode == 0 && videoEvent.decodeFirstVideoFrameTime <= 0) {
                    videoEvent.leaveReason = -1020;
                } else if (videoEvent.decodeFirstAudioFrameTime <= 0) {
                    videoEvent.leaveReason = -1021;
                } else if (videoEvent.radioMode == 0 && videoEvent.videoRenderFirstTime <= 0) {
                    videoEvent.leaveReason = -1022;
                } else if (videoEvent.audioRenderFirstTime <= 0) {
                    videoEvent.leaveReason = -1023;
                } else {
                    videoEvent.leaveReason = -1024;
                }
            }
            // From here on, each value goes through ValueUtils.put under a short key. These keys
            // make up the log's format, so renaming one changes the output.
            ValueUtils.put(hashMap, "zr_status", videoEvent.zrStatus);
            ValueUtils.put(hashMap, "player_sessionid", videoEvent.playerSessionId);
            // appSessionId is a static field of VideoPlayLogInfo, shared by every play in the
            // process rather than taken from this event.
            ValueUtils.put(hashMap, "app_sessionid", VideoPlayLogInfo.appSessionId);
            ValueUtils.put(hashMap, "log_type", "video_playq");
            ValueUtils.put(hashMap, "sdk_version", logInfo.sdkVersion);
            ValueUtils.put(hashMap, "plugin_exception", videoEvent.pluginException);
            ValueUtils.put(hashMap, "sv", logInfo.serviceVersion);
            ValueUtils.put(hashMap, "pv", logInfo.playerVersion);
            ValueUtils.put(hashMap, "pc", logInfo.playerCoreVersion);
            ValueUtils.put(hashMap, "ffv", logInfo.ffmpegVersion);
            ValueUtils.put(hashMap, "vcnv", logInfo.vcnVersion);
            ValueUtils.put(hashMap, "trv", logInfo.textureRenderVersion);
            ValueUtils.put(hashMap, "prldv", logInfo.preloadVersion);
            ValueUtils.put(hashMap, "abrv", logInfo.abrVersion);
            ValueUtils.put(hashMap, "prdtv", logInfo.predictVersion);
            // The vid is written only for a non-empty source type other than dir_url. For an empty
            // or dir_url source, the v key is not added.
            if (!TextUtils.isEmpty(logInfo.sourceType) && !logInfo.sourceType.equals("dir_url")) {
                ValueUtils.put(hashMap, "v", logInfo.vid);
            }
            ValueUtils.put(hashMap, "play_type", logInfo.playType);
            ValueUtils.put(hashMap, "pt", videoEvent.playTime);
            ValueUtils.put(hashMap, "at", videoEvent.apiFetchTime);
            ValueUtils.put(hashMap, "prepare_start_time", videoEvent.prepareStartTime);
            ValueUtils.put(hashMap, "prepare_end_time", videoEvent.prepareEndTime);
            ValueUtils.put(hashMap, "play_preparedt", videoEvent.playPreparedTime);
            ValueUtils.put(hashMap, "play_startedt", videoEvent.playStartedTime);
            ValueUtils.put(hashMap, "vt", videoEvent.firstFrameTime);
            ValueUtils.put(hashMap, "v_first_sync_t", videoEvent.videoFirstSyncTime);
            ValueUtils.put(hashMap, "et", videoEvent.endTime);
            ValueUtils.put(hashMap, "lt", videoEvent.leaveTime);
            ValueUtils.put(hashMap, "bft", videoEvent.firstBufferTime);
            ValueUtils.put(hashMap, "bc", videoEvent.bufferCount);
            ValueUtils.put(hashMap, "br", videoEvent.bufferRate);
            ValueUtils.put(hashMap, "vu", videoEvent.videoUrl);
            ValueUtils.put(hashMap, "vd", logInfo.videoDuration);
            ValueUtils.put(hashMap, "vs", logInfo.videoSize);
            ValueUtils.put(hashMap, "vps", videoEvent.videoPlaySize);
            ValueUtils.put(hashMap, "vds", videoEvent.videoDownloadSize);
            ValueUtils.put(hashMap, "accumulate_vds", videoEvent.accumulatedVideoDownloadSize);
            ValueUtils.put(hashMap, "width", videoEvent.width);
            ValueUtils.put(hashMap, "height", videoEvent.height);
            ValueUtils.put(hashMap, "async_init", videoEvent.asyncInit);
            ValueUtils.put(hashMap, "async_codec_id", videoEvent.asyncCodecId);
            ValueUtils.put(hashMap, "video_preload_size", videoEvent.videoPreloadSize);
            ValueUtils.put(hashMap, "df", videoEvent.decodedFrameCount);
            ValueUtils.put(hashMap, "lf", videoEvent.lostFrameCount);
            ValueUtils.put(hashMap, "codec", logInfo.codec);
            ValueUtils.put(hashMap, "a_codec", logInfo.audioCodec);
            ValueUtils.put(hashMap, "render_type", videoEvent.renderType);
            ValueUtils.put(hashMap, "hijack", videoEvent.hijack);
            ValueUtils.put(hashMap, "hw", logInfo.hardwareDecode);
            ValueUtils.put(hashMap, "hw_user", logInfo.hwUser);
            ValueUtils.put(hashMap, "audio_hw_user", logInfo.audioHwUser);
            ValueUtils.put(hashMap, "re_f_videoframet", videoEvent.renderFirstVideoFrameTime);
            ValueUtils.put(hashMap, "de_f_videoframet", videoEvent.decodeFirstVideoFrameTime);
            ValueUtils.put(hashMap, "re_f_audioframet", videoEvent.renderFirstAudioFrameTime);
            ValueUtils.put(hashMap, "de_f_audioframet", videoEvent.decodeFirstAudioFrameTime);
            ValueUtils.put(hashMap, "internal_ip", videoEvent.internalIp);
            ValueUtils.put(hashMap, "tag", logInfo.tag);
            ValueUtils.put(hashMap, "subtag", logInfo.subtag);
            // When hideTroubleSourceId is set, the id is kept out of the map, though it was still
            // captured at the start for the merge post.
            if (!videoEvent.hideTroubleSourceId) {
                ValueUtils.put(hashMap, "trouble_sourceid", videoEvent.troubleSourceId);
            }
            // Map-valued event fields such as extraInfo are stored as the string from
            // VideoEvent.toJsonString, not as nested maps.
            ValueUtils.put(hashMap, "ex", VideoEvent.toJsonString(videoEvent.extraInfo));
            ValueUtils.put(hashMap, "mdlretry", videoEvent.mdlRetry);
            ValueUtils.put(hashMap, "first_buf_startt", videoEvent.firstBufferStartTime);
            ValueUtils.put(hashMap, "first_buf_endt", videoEvent.firstBufferEndTime);
            ValueUtils.put(hashMap, "cur_play_pos", videoEvent.curPlayPosition);
            ValueUtils.put(hashMap, "engine_state", videoEvent.engineState);
            ValueUtils.put(hashMap, "video_out_fps", videoEvent.videoOutFps);
            ValueUtils.put(hashMap, "container_fps", videoEvent.containerFps);
            ValueUtils.put(hashMap, "video_decoder_fps", videoEvent.videoDecoderFps);
            ValueUtils.put(hashMap, "clock_diff", videoEvent.clockDiff);
            ValueUtils.put(hashMap, "drop_count", videoEvent.dropCount);
            ValueUtils.put(hashMap, "video_device_opened_t", videoEvent.videoDeviceOpenedTime);
            ValueUtils.put(hashMap, "audio_device_opened_t", videoEvent.audioDeviceOpenedTime);
            ValueUtils.put(hashMap, "finish", videoEvent.finish);
            ValueUtils.put(hashMap, "player_create_exception", videoEvent.playerCreateException);
            ValueUtils.put(hashMap, "custom_str", videoEvent.customStr);
            // Copied to a local so the shortening below changes only the logged value, not the
            // event's own initialUrl.
            String initialUrl = videoEvent.initialUrl;
            // Simplify the initial URL of plays that ran without any trouble
            if (TTVideoEngine.LFI && videoEvent.playSourceType == 3 && !TextUtils.isEmpty(initialUrl) && videoEvent.errorType <= 0 && videoEvent.firstFrameTime > 0 && videoEvent.bufferCount <= 0 && videoEvent.bufferRate <= 0) {
                ArrayList<String> noVideoList = videoEvent.noVideoList;
                if (noVideoList == null || noVideoList.isEmpty()) {
                    ArrayList<String> noAudioList = videoEvent.noAudioList;
                    if ((noAudioList == null || noAudioList.isEmpty()) && videoEvent.avOutsyncCount <= 0) {
                        // The cut point is the first &u1= marker or, failing that, its
                        // percent-encoded form. Example: if the marker starts at index 20, the
                        // logged value is the first 20 characters followed by &has_simplify=1.
                        int indexOf = initialUrl.indexOf("&u1=");
                        if (indexOf == -1) {
                            indexOf = initialUrl.indexOf("%26u1%3D");
                        }
                        // A marker at index 0, or no marker at all, leaves the URL whole.
                        if (indexOf > 0) {
                            initialUrl = initialUrl.substring(0, indexOf) + "&has_simplify=1";
                        }
                    }
                }
            }
            ValueUtils.put(hashMap, "initial_url", initialUrl);
            ValueUtils.put(hashMap, "initial_host", videoEvent.initialHost);
            ValueUtils.put(hashMap, "initial_ip", videoEvent.initialIp);
            ValueUtils.put(hashMap, "initial_resolution", videoEvent.initialResolution);
            ValueUtils.put(hashMap, "initial_quality", videoEvent.initialQuality);
            ValueUtils.put(hashMap, "initial_quality_type", videoEvent.initialQualityType);
            ValueUtils.put(hashMap, "apiver", videoEvent.apiVersion);
            ValueUtils.put(hashMap, "auth", videoEvent.auth);
            ValueUtils.put(hashMap, "vtype", logInfo.videoType);
            ValueUtils.put(hashMap, "hijack_vid", videoEvent.hijackVid);
            ValueUtils.put(hashMap, "l_instance", videoEvent.loaderInstance);
            ValueUtils.put(hashMap, "v_instance", videoEvent.videoInstance);
            ValueUtils.put(hashMap, "dynamic_type", logInfo.dynamicType);
            ValueUtils.put(hashMap, "lc", videoEvent.loopCount);
            ValueUtils.put(hashMap, "mdl_net_stage", videoEvent.mdlNetStage);
            ValueUtils.put(hashMap, "demuxer_read_stage", videoEvent.demuxerReadStage);
            ValueUtils.put(hashMap, "demuxer_read_stage_audio", videoEvent.demuxerReadStageAudio);
            ValueUtils.put(hashMap, "mdl_net_stage_audio", videoEvent.mdlNetStageAudio);
            ValueUtils.put(hashMap, "watch_dur", videoEvent.watchDuration);
            ValueUtils.put(hashMap, "surface_info", videoEvent.surfaceInfo);
            ValueUtils.put(hashMap, "stg_ct_log", videoEvent.strategyCtLog);
            ValueUtils.put(hashMap, "sc", videoEvent.seekCount);
            ValueUtils.put(hashMap, "vid_cache", videoEvent.vidCache);
            ValueUtils.put(hashMap, "start_time", videoEvent.startTime);
            ValueUtils.put(hashMap, "disable_accurate_start", videoEvent.disableAccurateStart);
            ValueUtils.put(hashMap, "audio_codec_nameId", logInfo.audioCodecNameId);
            ValueUtils.put(hashMap, "video_codec_nameId", logInfo.videoCodecNameId);
            ValueUtils.put(hashMap, "format_type", logInfo.formatType);
            ValueUtils.put(hashMap, "surface_set_time", videoEvent.surfaceSetTime);
            ValueUtils.put(hashMap, "surface_code", videoEvent.surfaceCode);
            ValueUtils.put(hashMap, "surface_code_player", videoEvent.surfaceCodePlayer);
            ValueUtils.put(hashMap, "video_device_start_t", videoEvent.videoDeviceStartTime);
            ValueUtils.put(hashMap, "audio_device_start_t", videoEvent.audioDeviceStartTime);
            ValueUtils.put(hashMap, "video_length", videoEvent.videoLength);
            ValueUtils.put(hashMap, "audio_length", videoEvent.audioLength);
            ValueUtils.put(hashMap, "api_str", videoEvent.apiString);
            ValueUtils.put(hashMap, "net_client", videoEvent.netClient);
            ValueUtils.put(hashMap, "fetch_lv", videoEvent.fetchLevel);
            // This is the int written onto the event at the start of run, not a fresh reading.
            ValueUtils.put(hashMap, "volume", videoEvent.volume);
            ValueUtils.put(hashMap, "core_volume", videoEvent.coreVolume);
            ValueUtils.put(hashMap, "ae_type", videoEvent.aeType);
            ValueUtils.put(hashMap, "mute", videoEvent.mute);
            ValueUtils.put(hashMap, "source_type", logInfo.sourceType);
            ValueUtils.put(hashMap, "dns_server_ip", videoEvent.dnsServerIp);
            ValueUtils.put(hashMap, "abr_info", (String) null);
            ValueUtils.put(hashMap, "abr_general_info", (String) null);
            ValueUtils.put(hashMap, "enc_key", videoEvent.encKey);
            ValueUtils.put(hashMap, "hw_codec_name", videoEvent.hwCodecName);
            ValueUtils.put(hashMap, "enable_mdl", videoEvent.enableMdl);
            ValueUtils.put(hashMap, "network_try_count", videoEvent.networkTryCount);
            ValueUtils.put(hashMap, "chipboard", videoEvent.chipBoard);
            ValueUtils.put(hashMap, "chiphardware", videoEvent.chipHardware);
            ValueUtils.put(hashMap, "chiphardware_new", videoEvent.chipHardwareNew);
            ValueUtils.put(hashMap, "dns_start_t", videoEvent.dnsStartTime);
            ValueUtils.put(hashMap, "dns_end_t", videoEvent.dnsEndTime);
            ValueUtils.put(hashMap, "dns_type", logInfo.dnsType);
            ValueUtils.put(hashMap, "player_created_t", videoEvent.playerCreatedTime);
            ValueUtils.put(hashMap, "errt", videoEvent.errorType);
            ValueUtils.put(hashMap, "errc", videoEvent.errorCode);
            ValueUtils.put(hashMap, "fir_errt", videoEvent.firstErrorType);
            ValueUtils.put(hashMap, "fir_errc", videoEvent.firstErrorCode);
            ValueUtils.put(hashMap, "fir_errc_in", videoEvent.firstErrorCodeInternal);
            ValueUtils.put(hashMap, "vsc", videoEvent.videoStatusCode);
            ValueUtils.put(hashMap, "vsc_message", videoEvent.videoStatusMessage);
            ValueUtils.put(hashMap, "lv_reason", videoEvent.leaveReason);
            ValueUtils.put(hashMap, "lv_bt", videoEvent.leaveBlockTime);
            ValueUtils.put(hashMap, "lv_method", videoEvent.leaveMethod);
            ValueUtils.put(hashMap, "lsst", videoEvent.lastSeekStartTime);
            ValueUtils.put(hashMap, "lset", videoEvent.lastSeekEndTime);
            ValueUtils.put(hashMap, "lbst", videoEvent.lastBufferStartTime);
            ValueUtils.put(hashMap, "lbet", videoEvent.lastBufferEndTime);
            ValueUtils.put(hashMap, "lsp", videoEvent.lastSeekPosition);
            ValueUtils.put(hashMap, "sl_diff", videoEvent.slDiff);
            ValueUtils.put(hashMap, "trace_id", videoEvent.traceId);
            ValueUtils.put(hashMap, "check_hijack", videoEvent.checkHijack);
            ValueUtils.put(hashMap, "hijack_retry", videoEvent.hijackRetry);
            ValueUtils.put(hashMap, "first_hijack_code", videoEvent.firstHijackCode);
            ValueUtils.put(hashMap, "last_hijack_code", videoEvent.lastHijackCode);
            ValueUtils.put(hashMap, "mdl_loader_type", videoEvent.mdlLoaderType);
            ValueUtils.put(hashMap, "vod_scenes", videoEvent.vodScenes);
            ValueUtils.put(hashMap, "mdl_version", logInfo.mdlVersion);
            ValueUtils.put(hashMap, "vd_err", videoEvent.videoDecoderError);
            ValueUtils.put(hashMap, "ad_err", videoEvent.audioDecoderError);
            ValueUtils.put(hashMap, "net_type", logInfo.netType);
            ValueUtils.put(hashMap, "vpls", videoEvent.vpls);
            ValueUtils.put(hashMap, "d_apls", videoEvent.dApls);
            ValueUtils.put(hashMap, "d_vpls", videoEvent.dVpls);
            ValueUtils.put(hashMap, "spls", videoEvent.spls);
            // vt_speed and end_speed are narrowed to float before they are stored.
            ValueUtils.put(hashMap, "vt_speed", (float) videoEvent.vtSpeed);
            ValueUtils.put(hashMap, "end_speed", (float) videoEvent.endSpeed);
            ValueUtils.put(hashMap, "tr", videoEvent.textureRender);
            ValueUtils.put(hashMap, "tr_err", videoEvent.textureRenderError);
            ValueUtils.put(hashMap, "bit_rate", videoEvent.bitRate);
            ValueUtils.put(hashMap, "audio_bitrate", videoEvent.audioBitrate);
            ValueUtils.put(hashMap, "cold_start", videoEvent.coldStart);
            ValueUtils.put(hashMap, "av_gap", videoEvent.avGap);
            // Written only for values 1 through 29. Zero, negative values and anything from 30 up
            // are left out.
            if (videoEvent.feedInBeforeDecoded > 0 && videoEvent.feedInBeforeDecoded < 30) {
                ValueUtils.put(hashMap, "feed_in_before_decoded", videoEvent.feedInBeforeDecoded);
            }
            ValueUtils.put(hashMap, "frange_size", videoEvent.frangeSize);
            ValueUtils.put(hashMap, "video_model_version", videoEvent.videoModelVersion);
            ValueUtils.put(hashMap, "prepare_before_play_t", videoEvent.prepareBeforePlayTime);
            ValueUtils.put(hashMap, "setds_t", videoEvent.setDataSourceTime);
            ValueUtils.put(hashMap, "ps_t", videoEvent.psTime);
            ValueUtils.put(hashMap, "pt_new", videoEvent.playTimeNew);
            ValueUtils.put(hashMap, "a_dns_start_t", videoEvent.audioDnsStartTime);
            ValueUtils.put(hashMap, "formater_create_t", videoEvent.formaterCreateTime);
            ValueUtils.put(hashMap, "avformat_open_t", videoEvent.avformatOpenTime);
            ValueUtils.put(hashMap, "demuxer_begin_t", videoEvent.demuxerBeginTime);
            ValueUtils.put(hashMap, "demuxer_create_t", videoEvent.demuxerCreateTime);
            ValueUtils.put(hashMap, "dec_create_t", videoEvent.decoderCreateTime);
            ValueUtils.put(hashMap, "outlet_create_t", videoEvent.outletCreateTime);
            ValueUtils.put(hashMap, "v_render_f_t", videoEvent.videoRenderFirstTime);
            ValueUtils.put(hashMap, "a_render_f_t", videoEvent.audioRenderFirstTime);
            ValueUtils.put(hashMap, "a_dec_start_t", videoEvent.audioDecoderStartTime);
            ValueUtils.put(hashMap, "v_dec_start_t", videoEvent.videoDecoderStartTime);
            ValueUtils.put(hashMap, "a_dec_opened_t", videoEvent.audioDecoderOpenedTime);
            ValueUtils.put(hashMap, "v_dec_opened_t", videoEvent.videoDecoderOpenedTime);
            ValueUtils.put(hashMap, "is_replay", videoEvent.isReplay);
            ValueUtils.put(hashMap, "play_log_id", videoEvent.playLogId);
            ValueUtils.put(hashMap, "at_r", videoEvent.atRetry);
            ValueUtils.put(hashMap, "at_rs", videoEvent.atRetryStatus);
            ValueUtils.put(hashMap, "dash_format_stage", videoEvent.dashFormatStage);
            ValueUtils.put(hashMap, "last_sessionid", videoEvent.lastSessionId);
            // The net type and signal strength lists are stored as JSON strings, while the speed
            // and RTT lists just below go in as list objects.
            ValueUtils.put(hashMap, "nettype_list", VideoEvent.toJsonString(videoEvent.netTypeList));
            ValueUtils.put(hashMap, "sigstrength_list", VideoEvent.toJsonString(videoEvent.sigStrengthList));
            ValueUtils.put(hashMap, "netspeed_list", videoEvent.netSpeedList);
            ValueUtils.put(hashMap, "catowerrttms_list", videoEvent.caTowerRttMsList);
            ValueUtils.put(hashMap, "netquality_int", videoEvent.netQualityInt);
            ValueUtils.put(hashMap, "features_core", VideoEvent.toJsonString(videoEvent.featuresCore));
            ValueUtils.put(hashMap, "network_score", videoEvent.networkScore);
            ValueUtils.put(hashMap, "before_play_buffer_start_t", videoEvent.beforePlayBufferStartTime);
            ValueUtils.put(hashMap, "before_play_buffer_end_t", videoEvent.beforePlayBufferEndTime);
            ValueUtils.put(hashMap, "v_file_hash", videoEvent.videoFileHash);
            ValueUtils.put(hashMap, "a_file_hash", videoEvent.audioFileHash);
            ValueUtils.put(hashMap, "video_abnormal_code", videoEvent.videoAbnormalCode);
            ValueUtils.put(hashMap, "video_abnormal_strategy", videoEvent.videoAbnormalStrategy);
            ValueUtils.put(hashMap, "video_abnormal_interval", videoEvent.videoAbnormalInterval);
            ValueUtils.put(hashMap, "engine_aweme_type", videoEvent.engineAwemeType);
            ValueUtils.put(hashMap, "engine_aweme_type_new", videoEvent.engineAwemeTypeNew);
            ValueUtils.put(hashMap, "g_cache_type", videoEvent.gearCacheType);
            ValueUtils.put(hashMap, "g_fallback_s", videoEvent.gearFallbackStrategy);
            ValueUtils.put(hashMap, "engine_enter_from", videoEvent.engineEnterFrom);
            ValueUtils.put(hashMap, "close_sr_reason", videoEvent.closeSrReason);
            // Minimum frame sizes are logged only for plays that started at position 0 and showed
            // a first frame. feedInBeforeDecoded must also be 1 through 30, inclusive of 30 unlike
            // the check above, and the minimum video frame must be below 150000.
            if (videoEvent.startTime == 0 && videoEvent.firstFrameTime > 0) {
                if (videoEvent.feedInBeforeDecoded > 0 && videoEvent.feedInBeforeDecoded <= 30 && videoEvent.minVideoFrameSize < 150000L) {
                    // Dash plays log both sizes separately. Other types log only the larger of the
                    // two under min_video_frame_size; for example, video 40000 and audio 52000
                    // give 52000.
                    if (logInfo.videoType != null && logInfo.videoType.equals("dash")) {
                        ValueUtils.put(hashMap, "min_audio_frame_size", videoEvent.minAudioFrameSize);
                        ValueUtils.put(hashMap, "min_video_frame_size", videoEvent.minVideoFrameSize);
                    } else {
                        long videoFrameSize = videoEvent.minVideoFrameSize;
                        long audioFrameSize = videoEvent.minAudioFrameSize;
                        ValueUtils.put(hashMap, "min_video_frame_size", videoFrameSize <= audioFrameSize ? audioFrameSize : videoFrameSize);
                    }
                }
            }
            // The video MDL info supplies a full set of network fields below, while the audio MDL
            // info supplies a smaller subset under keys with an a_ prefix.
            ValueUtils.put(hashMap, "gear_strategy_info", VideoEvent.toJsonString(videoEvent.gearStrategyInfo));
            ValueUtils.put(hashMap, "mdl_preload_info", logInfo.mdlPreloadInfo);
            ValueUtils.put(hashMap, "cur_ip", logInfo.videoMdlInfo.curIp);
            ValueUtils.put(hashMap, "cur_host", logInfo.videoMdlInfo.curHost);
            ValueUtils.put(hashMap, "cur_url", logInfo.videoMdlInfo.curUrl);
            ValueUtils.put(hashMap, "reply_size", logInfo.videoMdlInfo.replySize);
            ValueUtils.put(hashMap, "mdl_speed", logInfo.videoMdlInfo.speed);
            ValueUtils.put(hashMap, "mdl_file_key", logInfo.videoMdlInfo.fileKey);
            ValueUtils.put(hashMap, "mdl_re_url", logInfo.videoMdlInfo.reUrl);
            ValueUtils.put(hashMap, "mdl_ec", logInfo.videoMdlInfo.errorCode);
            ValueUtils.put(hashMap, "end_t", logInfo.videoMdlInfo.endTime);
            ValueUtils.put(hashMap, "mdl_dns_t", logInfo.videoMdlInfo.dnsTime);
            ValueUtils.put(hashMap, "mdl_seek_num", logInfo.videoMdlInfo.seekNum);
            ValueUtils.put(hashMap, "mdl_v_p2p_ier", logInfo.videoMdlInfo.p2pIer);
            ValueUtils.put(hashMap, "mdl_ip_list", logInfo.videoMdlInfo.ipList);
            ValueUtils.put(hashMap, "mdl_blocked_ips", logInfo.videoMdlInfo.blockedIps);
            ValueUtils.put(hashMap, "mdl_response_cache", logInfo.videoMdlInfo.responseCache);
            ValueUtils.put(hashMap, "mdl_response_cinfo", logInfo.videoMdlInfo.responseCInfo);
            ValueUtils.put(hashMap, "mdl_disable_seek", logInfo.videoMdlInfo.disableSeek);
            ValueUtils.put(hashMap, "a_cur_ip", logInfo.audioMdlInfo.curIp);
            ValueUtils.put(hashMap, "a_cur_host", logInfo.audioMdlInfo.curHost);
            ValueUtils.put(hashMap, "a_mdl_speed", logInfo.audioMdlInfo.speed);
            ValueUtils.put(hashMap, "a_mdl_dns_t", logInfo.audioMdlInfo.dnsTime);
            ValueUtils.put(hashMap, "a_mdl_ip_list", logInfo.audioMdlInfo.ipList);
            ValueUtils.put(hashMap, "a_mdl_response_cache", logInfo.audioMdlInfo.responseCache);
            ValueUtils.put(hashMap, "a_mdl_response_cinfo", logInfo.audioMdlInfo.responseCInfo);
            ValueUtils.put(hashMap, "custom_click_t", videoEvent.customClickTime);
            ValueUtils.put(hashMap, "custom_vm_t", videoEvent.customVmTime);
            ValueUtils.put(hashMap, "custom_init_t", videoEvent.customInitTime);
            ValueUtils.put(hashMap, "custom_play_t", videoEvent.customPlayTime);
            ValueUtils.put(hashMap, "underrun_count", videoEvent.underrunCount);
            ValueUtils.put(hashMap, "audio_rtf", videoEvent.audioRtf);
            ValueUtils.put(hashMap, "v_render_stall_count", videoEvent.videoRenderStallCount);
            ValueUtils.put(hashMap, "v_render_stall_list", videoEvent.videoRenderStallList);
            ValueUtils.put(hashMap, "a_render_stall_count", videoEvent.audioRenderStallCount);
            ValueUtils.put(hashMap, "a_render_stall_list", videoEvent.audioRenderStallList);
            ValueUtils.put(hashMap, "bright_list", videoEvent.brightList);
            ValueUtils.put(hashMap, "play_list", videoEvent.playList);
            ValueUtils.put(hashMap, "pause_list", videoEvent.pauseList);
            ValueUtils.put(hashMap, "resolution_list", videoEvent.resolutionList);
            ValueUtils.put(hashMap, "playspeed_list", videoEvent.playSpeedList);
            ValueUtils.put(hashMap, "radiomode_list", videoEvent.radioModeList);
            ValueUtils.put(hashMap, "loop_list", videoEvent.loopList);
            ValueUtils.put(hashMap, "error_list", videoEvent.errorList);
            ValueUtils.put(hashMap, "rebuf_list", videoEvent.rebufList);
            ValueUtils.put(hashMap, "at_new", videoEvent.apiFetchTimeNew);
            ValueUtils.put(hashMap, "seek_list", videoEvent.seekList);
            ValueUtils.put(hashMap, "av_outsync_list", videoEvent.avOutsyncList);
            ValueUtils.put(hashMap, "av_outsync_count", videoEvent.avOutsyncCount);
            ValueUtils.put(hashMap, "headset_list", videoEvent.headsetList);
            ValueUtils.put(hashMap, "no_a_list", videoEvent.noAudioList);
            ValueUtils.put(hashMap, "no_v_list", videoEvent.noVideoList);
            ValueUtils.put(hashMap, "v_duration", videoEvent.videoDuration);
            ValueUtils.put(hashMap, "a_duration", videoEvent.audioDuration);
            ValueUtils.put(hashMap, "power", videoEvent.power);
            ValueUtils.put(hashMap, "is_charging", videoEvent.isCharging);
            ValueUtils.put(hashMap, "r_stage_errcs", videoEvent.renderStageErrorCodes);
            ValueUtils.put(hashMap, "bad_interlaced_list", videoEvent.badInterlacedList);
            ValueUtils.put(hashMap, "no_surface_play", videoEvent.noSurfacePlay);
            ValueUtils.put(hashMap, "net_conn_cnt", videoEvent.netConnCount);
            ValueUtils.put(hashMap, "video_style", videoEvent.videoStyle);
            ValueUtils.put(hashMap, "dimension", videoEvent.dimension);
            ValueUtils.put(hashMap, "projection_model", videoEvent.projectionModel);
            ValueUtils.put(hashMap, "view_size", videoEvent.viewSize);
            // The CPU values are doubles on the event and are narrowed to float here. The end
            // values include the fallback set near the start of run.
            ValueUtils.put(hashMap, "cpu_rate_begin", (float) videoEvent.cpuRateBegin);
            ValueUtils.put(hashMap, "cpu_rate_end", (float) videoEvent.cpuRateEnd);
            ValueUtils.put(hashMap, "cpu_speed_begin", (float) videoEvent.cpuSpeedBegin);
            ValueUtils.put(hashMap, "cpu_speed_end", (float) videoEvent.cpuSpeedEnd);
            ValueUtils.put(hashMap, "power_save_begin", videoEvent.powerSaveBegin);
            ValueUtils.put(hashMap, "power_save_end", videoEvent.powerSaveEnd);
            ValueUtils.put(hashMap, "battery_current", videoEvent.batteryCurrent);
            ValueUtils.put(hashMap, "battery_current_list", videoEvent.batteryCurrentList);
            ValueUtils.put(hashMap, "engine_hashcode", videoEvent.engineHashCode);
            // When this flag is set, features is cut down to at most the first key of
            // KeyConstants.FEATURE_KEYS, and nothing is written when the event has no features.
            // When the flag is clear, the whole features map is serialized.
            if (FlagUtils.hasFlag(PlaybackConfigHolder.config.logFilterFlags, 134217728L)) {
                // Only the first known feature key is reported in this mode
                if (videoEvent.features != null && videoEvent.features.size() > 0) {
                    // If the first key is absent, an empty map is serialized, so in this mode the
                    // features key still appears whenever the event had any features.
                    HashMap filteredFeatures = new HashMap();
                    String featureKey = KeyConstants.FEATURE_KEYS[0];
                    if (videoEvent.features.containsKey(featureKey)) {
                        filteredFeatures.put(featureKey, videoEvent.features.get(featureKey));
                    }
                    ValueUtils.put(hashMap, "features", VideoEvent.toJsonString(filteredFeatures));
                }
            } else {
                ValueUtils.put(hashMap, "features", VideoEvent.toJsonString(videoEvent.features));
            }
            // Each flag tested from here on removes a whole group of keys when it is set. The
            // groups are independent, so any combination of flags can be in effect.
            if (!FlagUtils.hasFlag(PlaybackConfigHolder.config.logFilterFlags, 33554432L)) {
                ValueUtils.put(hashMap, "buffer_timeout", videoEvent.bufferTimeout);
                ValueUtils.put(hashMap, "max_frame_in_mc", videoEvent.maxFrameInMediaCodec);
                ValueUtils.put(hashMap, "network_timeout", videoEvent.networkTimeout);
                ValueUtils.put(hashMap, "is_pref_near_sam", videoEvent.isPreferNearSample);
                ValueUtils.put(hashMap, "is_disable_short_seek", videoEvent.isDisableShortSeek);
                ValueUtils.put(hashMap, "cp", videoEvent.cp);
                ValueUtils.put(hashMap, "frames_drop_set_num", videoEvent.framesDropSetNum);
                ValueUtils.put(hashMap, "hw_conf_type", videoEvent.hwConfType);
                ValueUtils.put(hashMap, "is_start_play_automatically", videoEvent.isStartPlayAutomatically);
                ValueUtils.put(hashMap, "mediacodec_render", videoEvent.mediaCodecRender);
                ValueUtils.put(hashMap, "dns_mod", videoEvent.dnsMode);
            }
            if (!FlagUtils.hasFlag(PlaybackConfigHolder.config.logFilterFlags, 67108864L)) {
                ValueUtils.put(hashMap, "moov_pos", videoEvent.moovPosition);
                ValueUtils.put(hashMap, "mdat_pos", videoEvent.mdatPosition);
                ValueUtils.put(hashMap, "color_trc", videoEvent.colorTrc);
                ValueUtils.put(hashMap, "video_codec_profile", videoEvent.videoCodecProfile);
                ValueUtils.put(hashMap, "audio_codec_profile", videoEvent.audioCodecProfile);
            }
            // Each field has its own default. Times and counts must be above 0; backgroundPlay,
            // backgroundStop, hostAbiBits and netSpeedLevel must not be -1; stNetSpeed must not be
            // -1.0f; codes and modes must not be 0; booleans are written as 1 only when true.
            if (FlagUtils.hasFlag(PlaybackConfigHolder.config.logFilterFlags, 1048576L)) {
                // Compact mode: only values that differ from their defaults
                if (videoEvent.dnsTime > 0) {
                    ValueUtils.put(hashMap, "dns_t", videoEvent.dnsTime);
                }
                if (videoEvent.tranConnectTime > 0) {
                    ValueUtils.put(hashMap, "tran_ct", videoEvent.tranConnectTime);
                }
                if (videoEvent.tranFirstTime > 0) {
                    ValueUtils.put(hashMap, "tran_ft", videoEvent.tranFirstTime);
                }
                if (videoEvent.audioDnsTime > 0) {
                    ValueUtils.put(hashMap, "a_dns_t", videoEvent.audioDnsTime);
                }
                if (videoEvent.audioTranConnectTime > 0) {
                    ValueUtils.put(hashMap, "a_tran_ct", videoEvent.audioTranConnectTime);
                }
                if (videoEvent.audioTranFirstTime > 0) {
                    ValueUtils.put(hashMap, "a_tran_ft", videoEvent.audioTranFirstTime);
                }
                if (videoEvent.bufferAccumulatedTime > 0) {
                    ValueUtils.put(hashMap, "bu_acu_t", videoEvent.bufferAccumulatedTime);
                }
                if (videoEvent.decoderBufferAccumulatedTime > 0) {
                    ValueUtils.put(hashMap, "de_bu_acu_t", videoEvent.decoderBufferAccumulatedTime);
                }
                if (videoEvent.videoSocketCreateTime > 0) {
                    ValueUtils.put(hashMap, "v_sock_create_t", videoEvent.videoSocketCreateTime);
                }
                if (videoEvent.audioSocketCreateTime > 0) {
                    ValueUtils.put(hashMap, "a_sock_create_t", videoEvent.audioSocketCreateTime);
                }
                if (videoEvent.videoTranOpenTime > 0) {
                    ValueUtils.put(hashMap, "v_tran_open_t", videoEvent.videoTranOpenTime);
                }
                if (videoEvent.audioTranOpenTime > 0) {
                    ValueUtils.put(hashMap, "a_tran_open_t", videoEvent.audioTranOpenTime);
                }
                if (videoEvent.audioHttpOpenTime > 0) {
                    ValueUtils.put(hashMap, "a_http_open_t", videoEvent.audioHttpOpenTime);
                }
                if (videoEvent.videoHttpOpenTime > 0) {
                    ValueUtils.put(hashMap, "v_http_open_t", videoEvent.videoHttpOpenTime);
                }
                if (videoEvent.switchResolutionCount > 0) {
                    ValueUtils.put(hashMap, "switch_resolution_c", videoEvent.switchResolutionCount);
                }
                if (videoEvent.backgroundPlay != -1) {
                    ValueUtils.put(hashMap, "background_play", videoEvent.backgroundPlay);
                }
                if (videoEvent.backgroundStop != -1) {
                    ValueUtils.put(hashMap, "background_stop", videoEvent.backgroundStop);
                }
                if (videoEvent.hwCodecException != 0) {
                    ValueUtils.put(hashMap, "hw_codec_exception", videoEvent.hwCodecException);
                }
                if (videoEvent.hwErrorReason != 0) {
                    ValueUtils.put(hashMap, "hw_err_reason", videoEvent.hwErrorReason);
                }
                if (videoEvent.videoRenderError != 0) {
                    ValueUtils.put(hashMap, "vr_err", videoEvent.videoRenderError);
                }
                if (videoEvent.mr != 0) {
                    ValueUtils.put(hashMap, "mr", videoEvent.mr);
                }
                if (videoEvent.mrDv != 0) {
                    ValueUtils.put(hashMap, "mr_dv", videoEvent.mrDv);
                }
                if (videoEvent.mrDa != 0) {
                    ValueUtils.put(hashMap, "mr_da", videoEvent.mrDa);
                }
                if (videoEvent.expirePlayCode != 0) {
                    ValueUtils.put(hashMap, "expire_play_code", videoEvent.expirePlayCode);
                }
                if (videoEvent.hostAbiBits != -1) {
                    ValueUtils.put(hashMap, "host_abi_b", videoEvent.hostAbiBits);
                }
                if (videoEvent.sharp != 0) {
                    ValueUtils.put(hashMap, "sharp", videoEvent.sharp);
                }
                if (videoEvent.enableNnsr != 0) {
                    ValueUtils.put(hashMap, "enable_nnsr", videoEvent.enableNnsr);
                }
                if (videoEvent.enableBash != 0) {
                    ValueUtils.put(hashMap, "enable_bash", videoEvent.enableBash);
                }
                if (videoEvent.viewHidden != 0) {
                    ValueUtils.put(hashMap, "view_hidden", videoEvent.viewHidden);
                }
                if (videoEvent.sat > 0) {
                    ValueUtils.put(hashMap, "sat", videoEvent.sat);
                }
                if (videoEvent.avGap != 0) {
                    ValueUtils.put(hashMap, "av_gap", videoEvent.avGap);
                }
                if (videoEvent.netSpeedLevel != -1) {
                    ValueUtils.put(hashMap, "net_speed_level", videoEvent.netSpeedLevel);
                }
                if (videoEvent.stNetSpeed != -1.0f) {
                    ValueUtils.put(hashMap, "st_net_speed", videoEvent.stNetSpeed);
                }
                if (videoEvent.customP2pCdnType != 0) {
                    ValueUtils.put(hashMap, "custom_p2p_cdn_type", videoEvent.customP2pCdnType);
                }
                if (videoEvent.isReuseEngine) {
                    ValueUtils.put(hashMap, "is_reuse_engine", 1);
                }
                if (videoEvent.radioMode != 0) {
                    ValueUtils.put(hashMap, "radio_mode", videoEvent.radioMode);
                }
                if (videoEvent.videoDisabled) {
                    ValueUtils.put(hashMap, "v_disabled", 1);
                }
                if (videoEvent.audioDisabled) {
                    ValueUtils.put(hashMap, "a_disabled", 1);
                }
                if (videoEvent.apiVersionFinal != 0) {
                    ValueUtils.put(hashMap, "apiver_final", videoEvent.apiVersionFinal);
                }
                // The DRM token URL is logged only together with a nonzero drmType.
                if (logInfo.drmType != 0) {
                    ValueUtils.put(hashMap, "drm_type", logInfo.drmType);
                    ValueUtils.put(hashMap, "drm_token_url", logInfo.drmTokenUrl);
                }
            } else {
                // Full mode writes every field in this group whatever its value and writes
                // booleans as 0 or 1. It also adds initial_enable_mdl, which compact mode never
                // writes.
                ValueUtils.put(hashMap, "dns_t", videoEvent.dnsTime);
                ValueUtils.put(hashMap, "tran_ct", videoEvent.tranConnectTime);
                ValueUtils.put(hashMap, "tran_ft", videoEvent.tranFirstTime);
                ValueUtils.put(hashMap, "a_dns_t", videoEvent.audioDnsTime);
                ValueUtils.put(hashMap, "a_tran_ct", videoEvent.audioTranConnectTime);
                ValueUtils.put(hashMap, "a_tran_ft", videoEvent.audioTranFirstTime);
                ValueUtils.put(hashMap, "bu_acu_t", videoEvent.bufferAccumulatedTime);
                ValueUtils.put(hashMap, "de_bu_acu_t", videoEvent.decoderBufferAccumulatedTime);
                ValueUtils.put(hashMap, "v_sock_create_t", videoEvent.videoSocketCreateTime);
                ValueUtils.put(hashMap, "a_sock_create_t", videoEvent.audioSocketCreateTime);
                ValueUtils.put(hashMap, "v_tran_open_t", videoEvent.videoTranOpenTime);
                ValueUtils.put(hashMap, "a_tran_open_t", videoEvent.audioTranOpenTime);
                ValueUtils.put(hashMap, "a_http_open_t", videoEvent.audioHttpOpenTime);
                ValueUtils.put(hashMap, "v_http_open_t", videoEvent.videoHttpOpenTime);
                ValueUtils.put(hashMap, "switch_resolution_c", videoEvent.switchResolutionCount);
                ValueUtils.put(hashMap, "background_play", videoEvent.backgroundPlay);
                ValueUtils.put(hashMap, "background_stop", videoEvent.backgroundStop);
                ValueUtils.put(hashMap, "hw_codec_exception", videoEvent.hwCodecException);
                ValueUtils.put(hashMap, "hw_err_reason", videoEvent.hwErrorReason);
                ValueUtils.put(hashMap, "vr_err", videoEvent.videoRenderError);
                ValueUtils.put(hashMap, "mr", videoEvent.mr);
                ValueUtils.put(hashMap, "mr_dv", videoEvent.mrDv);
                ValueUtils.put(hashMap, "mr_da", videoEvent.mrDa);
                ValueUtils.put(hashMap, "expire_play_code", videoEvent.expirePlayCode);
                ValueUtils.put(hashMap, "host_abi_b", videoEvent.hostAbiBits);
                ValueUtils.put(hashMap, "sharp", videoEvent.sharp);
                ValueUtils.put(hashMap, "enable_nnsr", videoEvent.enableNnsr);
                ValueUtils.put(hashMap, "enable_bash", videoEvent.enableBash);
                ValueUtils.put(hashMap, "view_hidden", videoEvent.viewHidden);
                ValueUtils.put(hashMap, "sat", videoEvent.sat);
                ValueUtils.put(hashMap, "av_gap", videoEvent.avGap);
                ValueUtils.put(hashMap, "net_speed_level", videoEvent.netSpeedLevel);
                ValueUtils.put(hashMap, "st_net_speed", videoEvent.stNetSpeed);
                ValueUtils.put(hashMap, "custom_p2p_cdn_type", videoEvent.customP2pCdnType);
                ValueUtils.put(hashMap, "is_reuse_engine", videoEvent.isReuseEngine ? 1 : 0);
                ValueUtils.put(hashMap, "radio_mode", videoEvent.radioMode);
                ValueUtils.put(hashMap, "v_disabled", videoEvent.videoDisabled ? 1 : 0);
                ValueUtils.put(hashMap, "a_disabled", videoEvent.audioDisabled ? 1 : 0);
                ValueUtils.put(hashMap, "apiver_final", videoEvent.apiVersionFinal);
                ValueUtils.put(hashMap, "drm_type", logInfo.drmType);
                ValueUtils.put(hashMap, "drm_token_url", logInfo.drmTokenUrl);
                ValueUtils.put(hashMap, "initial_enable_mdl", videoEvent.initialEnableMdl);
            }
            // Sub-events and mask events are serialized to JSON strings unless their own filter
            // flag is set.
            if (!FlagUtils.hasFlag(PlaybackConfigHolder.config.logFilterFlags, 8388608L)) {
                ValueUtils.put(hashMap, "sub_events", VideoEvent.toJsonString(videoEvent.subEvents));
            }
            if (!FlagUtils.hasFlag(PlaybackConfigHolder.config.logFilterFlags, 4194304L)) {
                ValueUtils.put(hashMap, "mask_events", VideoEvent.toJsonString(videoEvent.maskEvents));
            }
            // The engine pool values are left out as a group when flag 16777216L is set.
            if (!FlagUtils.hasFlag(PlaybackConfigHolder.config.logFilterFlags, 16777216L)) {
                ValueUtils.put(hashMap, "enginepool_is_from_enginepool", videoEvent.fromEnginePool);
                ValueUtils.put(hashMap, "enginepool_corepoolsize_upper_limit", videoEvent.enginePoolCorePoolSizeUpperLimit);
                ValueUtils.put(hashMap, "enginepool_corepoolsize_before_getengine", videoEvent.enginePoolCorePoolSizeBeforeGetEngine);
                ValueUtils.put(hashMap, "enginepool_count_of_engine_in_use", videoEvent.enginePoolEngineInUseCount);
            }
            ValueUtils.put(hashMap, "fir_outsync_t", videoEvent.firstOutsyncTime);
            ValueUtils.put(hashMap, "fir_outsync_t_as", videoEvent.firstOutsyncTimeAs);
            ValueUtils.put(hashMap, "clk_stable_t", videoEvent.clockStableTime);
            ValueUtils.put(hashMap, "fir_df_t", videoEvent.firstDropFrameTime);
            ValueUtils.put(hashMap, "fir_df_t_as", videoEvent.firstDropFrameTimeAs);
            ValueUtils.put(hashMap, "d_df_c", videoEvent.dropFrameDiffCount);
            ValueUtils.put(hashMap, "dc_unstable", videoEvent.dcUnstable);
            ValueUtils.put(hashMap, "pd_hit_st", videoEvent.preDecodeHitState);
            ValueUtils.put(hashMap, "pd_wait_t", videoEvent.preDecodeWaitTime);
            // Flag 16 2097152L drops the whole group below: super-resolution, screen, VR and
            // effect values.
            if (!FlagUtils.hasFlag(PlaybackConfigHolder.config.logFilterFlags, 2097152L)) {
                ValueUtils.put(hashMap, "sr_strategy_info", VideoEvent.toJsonString(videoEvent.srStrategyInfo));
                ValueUtils.put(hashMap, "sr_preload_info", VideoEvent.toJsonString(videoEvent.srPreloadInfo));
                ValueUtils.put(hashMap, "screen_w", videoEvent.screenWidth);
                ValueUtils.put(hashMap, "screen_h", videoEvent.screenHeight);
                ValueUtils.put(hashMap, "p_density", videoEvent.pixelDensity);
                ValueUtils.put(hashMap, "xdpi", videoEvent.xdpi);
                ValueUtils.put(hashMap, "ydpi", videoEvent.ydpi);
                ValueUtils.put(hashMap, "sr_w", videoEvent.srWidth);
                ValueUtils.put(hashMap, "sr_h", videoEvent.srHeight);
                ValueUtils.put(hashMap, "sr_algorithm", videoEvent.srAlgorithm);
                ValueUtils.put(hashMap, "sr_process_rate", videoEvent.srProcessRate);
                ValueUtils.put(hashMap, "sr_process_act", videoEvent.srProcessAct);
                ValueUtils.put(hashMap, "enble_bmf", videoEvent.enableBmf);
                ValueUtils.put(hashMap, "eye_filter", videoEvent.eyeFilter);
                ValueUtils.put(hashMap, "view_size_list", videoEvent.viewSizeList);
                ValueUtils.put(hashMap, "vr_distance_list", videoEvent.vrDistanceList);
                ValueUtils.put(hashMap, "vr_frame_rate", videoEvent.vrFrameRate);
                ValueUtils.put(hashMap, "vr_screen_refresh_rate", videoEvent.vrScreenRefreshRate);
                ValueUtils.put(hashMap, "vr_head_movement_delay", videoEvent.vrHeadMovementDelay);
                ValueUtils.put(hashMap, "tr_v", videoEvent.textureRenderVersion);
                ValueUtils.put(hashMap, "tr_fps", videoEvent.textureRenderFps.floatValue());
                // The effect list is turned into a string with toString and, like the two effect
                // strings after it, passed through VideoEvent.truncate with the limit shown.
                ValueUtils.put(hashMap, "eff_list", VideoEvent.truncate(videoEvent.effectList.toString(), 1024));
                ValueUtils.put(hashMap, "eff_avrtime", VideoEvent.truncate(videoEvent.effectAverageTime, 256));
                ValueUtils.put(hashMap, "eff_chain_avrtime", videoEvent.effectChainAverageTime.floatValue());
                ValueUtils.put(hashMap, "eff_errc", VideoEvent.truncate(videoEvent.effectErrorCodes, 1024));
            }
            ValueUtils.put(hashMap, "ott_plugin_v", videoEvent.ottPluginVersion);
            ValueUtils.put(hashMap, "company_id", videoEvent.companyId);
            // Crosstalk data is written only when at least two crosstalk events were counted; a
            // single one is not logged.
            if (videoEvent.crosstalkCount >= 2) {
                ValueUtils.put(hashMap, "crosstalk_count", videoEvent.crosstalkCount);
                ValueUtils.put(hashMap, "crosstalk_info_list", videoEvent.crosstalkInfoList);
            }
            // Modes 1, 2 and 3 map to the names below. Any other value, including 0, leaves the
            // name null.
            int sensitiveMode = videoEvent.sensitiveMode;
            String sensitiveModeName = null;
            if (sensitiveMode == 1) {
                sensitiveModeName = "user_disagree";
            } else if (sensitiveMode == 2) {
                sensitiveModeName = "teen_mode";
            } else if (sensitiveMode == 3) {
                sensitiveModeName = "guest_mode";
            }
            ValueUtils.put(hashMap, "sensitive_mode", sensitiveModeName);
            ValueUtils.put(hashMap, "target_bitrate", (float) videoEvent.targetBitrate);
            ValueUtils.put(hashMap, "mask_download_size", videoEvent.maskDownloadSize);
            ValueUtils.put(hashMap, "subtitle_download_size", videoEvent.subtitleDownloadSize);
            ValueUtils.put(hashMap, "cast_info_is_cast_live", videoEvent.castIsLive);
            ValueUtils.put(hashMap, "cast_info_source_app_id", videoEvent.castSourceAppId);
            ValueUtils.put(hashMap, "cast_info_scene_id", videoEvent.castSceneId);
            ValueUtils.put(hashMap, "cast_info_protocal", videoEvent.castProtocol);
            // The boolean is stored as 1 or 0.
            ValueUtils.put(hashMap, "has_get_preload_traceid", logInfo.hasGetPreloadTraceId ? 1 : 0);
            ValueUtils.put(hashMap, "custom_play_session_id", videoEvent.customPlaySessionId);
            ValueUtils.put(hashMap, "mdl_group_id", videoEvent.mdlGroupId);
            ValueUtils.put(hashMap, "minmax_play_speed", videoEvent.minMaxPlaySpeed);
            // Metrics come from the shared MetricsHolder.DEFAULT. They are added only when its
            // count is positive and the resulting map has entries.
            if (MetricsHolder.DEFAULT.count > 0) {
                Map<String, Object> map = MetricsHolder.DEFAULT.toMap();
                if (map.size() > 0) {
                    ValueUtils.put(hashMap, "metrics_info_new", VideoEvent.toJsonString(map));
                }
            }
            // The four sync values go into a small map of their own and are stored as one JSON
            // string. If toJsonString returns null, the key is skipped.
            HashMap avSyncInfo = new HashMap();
            avSyncInfo.put("bf_dc", videoEvent.bfDc);
            avSyncInfo.put("bf_sync", videoEvent.bfSync);
            avSyncInfo.put("af_dc", videoEvent.afDc);
            avSyncInfo.put("af_sync", videoEvent.afSync);
            String avSyncInfoJson = VideoEvent.toJsonString(avSyncInfo);
            if (avSyncInfoJson != null) {
                ValueUtils.put(hashMap, "av_sync_info_new", avSyncInfoJson);
            }
            // portrait_labels is a snapshot of the shared StatsRegistryHolder registry, written
            // only when the snapshot has entries.
            Map<String, Object> portraitLabels = StatsRegistryHolder.registry.snapshot();
            if (portraitLabels.size() > 0) {
                ValueUtils.put(hashMap, "portrait_labels", VideoEvent.toJsonString(portraitLabels));
            }
            if (PlayLogStateHolder.instance.state == 0) {
            }
            ValueUtils.put(hashMap, "vs_impression_id", "");
            // vm_fbapi is logged only for the feed source type, as 1 or 0.
            if (!TextUtils.isEmpty(logInfo.sourceType) && logInfo.sourceType.equals("feed")) {
                ValueUtils.put(hashMap, "vm_fbapi", videoEvent.videoModelFallbackApi ? 1 : 0);
            }
            ValueUtils.put(hashMap, "mdl_invalid_code", videoEvent.mdlInvalidCode);
            ValueUtils.put(hashMap, "mdl_init_state", videoEvent.mdlInitState);
            ValueUtils.put(hashMap, "mdl_init_err", videoEvent.mdlInitError);
            ValueUtils.put(hashMap, "tt_vqm", VideoEvent.toJsonString(videoEvent.ttVqm));
            // Builds the strategy log for this play. The per-vid entry from the shared
            // StrategyEventStore is copied, or a new map is made when there is none. Common info
            // is then added, followed by the preload scene string and any pending throw records.
            // An empty strategy key skips the whole step.
            BitrateHelper bitrateHelper = BitrateHelperHolder.instance;
            String strategyKey = logInfo.strategyKey;
            StrategyEventStore strategyEventStore = bitrateHelper.strategyEventStore;
            if (!TextUtils.isEmpty(strategyKey)) {
                Map strategyLog = strategyEventStore.eventsByVid.get(strategyKey);
                if (strategyLog != null) {
                    strategyLog = StrategyEventStore.copy(strategyLog);
                } else {
                    strategyLog = new HashMap<>();
                }
                strategyLog.putAll(strategyEventStore.commonInfo);
                // The strategy engine is asked for value 31301 under this key, and only a
                // non-empty result adds st_preload_sc_info.
                String preloadSceneInfo = BitrateHelperHolder.instance.getStrategyEngine().getStringValue(31301, strategyKey);
                if (!TextUtils.isEmpty(preloadSceneInfo)) {
                    strategyLog.put("st_preload_sc_info", preloadSceneInfo);
                }
                // Throw records are copied into the log and then cleared from the shared store, so
                // records logged here are not picked up again by a later run.
                if (!strategyEventStore.throwRecords.isEmpty()) {
                    strategyLog.put("st_throws", new ArrayList<>(strategyEventStore.throwRecords));
                    strategyEventStore.throwRecords.clear();
                }
                VideoEngineLogger.debug("StrategyEvent", "vid: " + strategyKey + ", gotten log data: " + strategyLog);
                // The strategy entries are merged straight into the log map, replacing any field
                // of the same name written above.
                if (strategyLog.size() > 0) {
                    hashMap.putAll(strategyLog);
                }
            }
            // The per-vid entry is removed after it has been read, so a later run does not log it
            // again. The removal is attempted even when no entry existed.
            BitrateHelper removalHelper = BitrateHelperHolder.instance;
            String removalKey = logInfo.strategyKey;
            StrategyEventStore removalStore = removalHelper.strategyEventStore;
            if (!TextUtils.isEmpty(removalKey)) {
                removalStore.eventsByVid.remove(removalKey);
            }
            // Scene data for the play info's sceneId is merged after the strategy log, so on a key
            // clash the scene value wins.
            Map<String, Object> sceneLog = StrategyEventStore.getLogData(0, logInfo.sceneId);
            if (sceneLog != null && sceneLog.size() > 0) {
                hashMap.putAll(sceneLog);
            }
            // label_usage is rebuilt only when the event has a labelUsage cache. Without one, any
            // label_usage value merged in from the stores above stays as it is.
            ConcurrentCache concurrentCache = videoEvent.labelUsage;
            if (concurrentCache != null) {
                // A new HashMap copied from the cache, so the merge below does not change the
                // event's own cache.
                HashMap labelUsage = new HashMap(concurrentCache.cache);
                // Merge label usage already present in the log, given as JSON or as a map
                if (hashMap.containsKey("label_usage")) {
                    try {
                        Object labelUsageValue = hashMap.get("label_usage");
                        HashMap extraLabelUsage = new HashMap();
                        // A JSONObject value is copied key by key, skipping keys whose opt result
                        // is null. A Map is copied whole, and any other type is logged as an error
                        // and ignored.
                        if (labelUsageValue instanceof JSONObject) {
                            JSONObject labelUsageJson = (JSONObject) labelUsageValue;
                            Iterator<String> keys = labelUsageJson.keys();
                            while (keys.hasNext()) {
                                String key = keys.next();
                                Object value = labelUsageJson.opt(key);
                                if (value != null) {
                                    extraLabelUsage.put(key, value);
                                }
                            }
                        } else if (!(labelUsageValue instanceof Map)) {
                            VideoEngineLogger.error("LabelUsage", "invalid parameter type");
                        } else {
                            Map labelUsageMap = (Map) labelUsageValue;
                            if (labelUsageMap != null) {
                                extraLabelUsage.putAll(labelUsageMap);
                            }
                        }
                        // Entries already in the log are applied after the cache copy, so on a
                        // shared key the existing log value wins. If an exception occurs, it is
                        // printed and the cache-only map is still stored below.
                        labelUsage.putAll(extraLabelUsage);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // The old label_usage value is replaced with the merged result, stored as a nested
                // map rather than a JSON string.
                hashMap.put("label_usage", labelUsage);
            }
            // When option 148 reports 1, encrypt_version 1 is added, along with encrypted versions
            // of selected size, speed, codec and resolution fields. These overwrite the plain
            // values written above under the same keys.
            if (logInfo.optionProvider != null && logInfo.optionProvider.getIntOption(148) == 1) {
                HashMap encryptedValues = new HashMap();
                ValueUtils.put(encryptedValues, "encrypt_version", 1);
                if (logInfo != null) {
                    ValueUtils.put(encryptedValues, "reply_size", ValueUtils.encrypt(logInfo.videoMdlInfo.replySize));
                    ValueUtils.put(encryptedValues, "vs", ValueUtils.encrypt(logInfo.videoSize));
                    ValueUtils.put(encryptedValues, "mdl_speed", ValueUtils.encrypt(logInfo.videoMdlInfo.speed));
                    ValueUtils.put(encryptedValues, "codec", ValueUtils.encryptString(logInfo.codec));
                }
                ValueUtils.put(encryptedValues, "vps", ValueUtils.encrypt(videoEvent.videoPlaySize));
                ValueUtils.put(encryptedValues, "vds", ValueUtils.encrypt(videoEvent.videoDownloadSize));
                ValueUtils.put(encryptedValues, "accumulate_vds", ValueUtils.encrypt(videoEvent.accumulatedVideoDownloadSize));
                ValueUtils.put(encryptedValues, "watch_dur", ValueUtils.encrypt(videoEvent.watchDuration));
                ValueUtils.put(encryptedValues, "vpls", ValueUtils.encrypt(videoEvent.vpls));
                ValueUtils.put(encryptedValues, "bc", ValueUtils.encrypt(videoEvent.bufferCount));
                ValueUtils.put(encryptedValues, "vt", ValueUtils.encrypt(videoEvent.firstFrameTime));
                ValueUtils.put(encryptedValues, "height", ValueUtils.encrypt(videoEvent.height));
                ValueUtils.put(encryptedValues, "width", ValueUtils.encrypt(videoEvent.width));
                ValueUtils.put(encryptedValues, "mask_download_size", ValueUtils.encrypt(videoEvent.maskDownloadSize));
                ValueUtils.put(encryptedValues, "subtitle_download_size", ValueUtils.encrypt(videoEvent.subtitleDownloadSize));
                // stNetSpeed is not passed through encrypt. It is logged with its sign flipped,
                // except when it equals Float.MIN_VALUE, which is kept as it is.
                float f = videoEvent.stNetSpeed;
                ValueUtils.put(encryptedValues, "st_net_speed", f != Float.MIN_VALUE && f != Float.NaN ? -f : f);
                ValueUtils.put(encryptedValues, "initial_resolution", ValueUtils.encryptString(videoEvent.initialResolution));
                hashMap.putAll(encryptedValues);
            }
            // When LFFL is 0, the quality, bitrate, RTT and play-param data are added.
            // net_speed_level is also written here regardless of the compact-mode check above.
            if (TTVideoEngine.LFFL == 0) {
                ValueUtils.put(hashMap, "quality_list", VideoEvent.toJsonString(videoEvent.qualityList));
                ValueUtils.put(hashMap, "bitrate_list", VideoEvent.toJsonString(videoEvent.bitrateList));
                ValueUtils.put(hashMap, "catowerrtt_list", videoEvent.caTowerRttList);
                ValueUtils.put(hashMap, "net_speed_level", videoEvent.netSpeedLevel);
                ValueUtils.put(hashMap, "playparam", VideoEvent.toJsonString(videoEvent.playParam));
            }
            // The JSONObject constructor copies the map's entries into the object posted at the
            // end. Without play info, this line is never reached and logData stays null.
            logData = new JSONObject(hashMap);
        }
        // reportFlag is false when there is no play info, and only the non-merge post uses it.
        boolean reportFlag = this.playInfo != null && this.playInfo.reportFlag;
        // Runs for every non-null event, with or without play info, before the backlog check.
        this.eventSaver.removeEvent(this.event.playerSessionId);
        SavedEventStore store = this.eventSaver;
        // Upload events saved to disk by earlier sessions, once per process
        if (!SavedEventStore.cacheDirReady) {
            // Setting the static flag first means later runs skip this block, even if the
            // directory was missing or unreadable this time.
            SavedEventStore.cacheDirReady = true;
            if (!store.savedEventsDir.exists()) {
                VideoEngineLogger.warn("EventSaver", "dir does not exist");
            } else {
                // listFiles returns null when the path is not a directory or cannot be read. That
                // case is logged and nothing is uploaded.
                File[] listFiles = store.savedEventsDir.listFiles();
                if (listFiles == null) {
                    VideoEngineLogger.debug("EventSaver", "no file in directory");
                } else {
                    // Null entries and subdirectories are skipped. Each regular file is read as
                    // text, parsed as one JSON object and handed to EventUploader.
                    for (File file : listFiles) {
                        if (file != null && !file.isDirectory()) {
                            String loadTxtFile = FileUtils.readString(file);
                            try {
                                EventUploader.instance.upload(new JSONObject(loadTxtFile));
                                VideoEngineLogger.debug("EventSaver", "saved event uploaded: " + file.getName());
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            // The file is deleted after the attempt even when JSON parsing failed,
                            // so a malformed file is not retried.
                            file.delete();
                        }
                    }
                }
            }
        }
        // The merge switch read at the start picks what is posted. With merging on, the runnable
        // gets the session id, log, trouble source id and merge option; otherwise it gets the
        // report flag and log. In both cases logData may be null.
        if (enableMergeOnePlay) {
            this.mainHandler.post(new l(sessionId, logData, troubleSourceId, mergeOnePlayOption));
        } else {
            this.mainHandler.post(new k(reportFlag, logData));
        }
    }
}
