package app.feed;

import java.util.Map;

/**
 * The play-level half of a play log, next to the VideoEvent: the source and its versions, the
 * media loader's info for the video and audio streams, and the CPU samples taken during the play.
 * VideoEventLogTask only reads these values, so each is a plain field (the CPU samples behind
 * getters); their types follow how the log task uses them.
 */
public class VideoPlayLogInfo {
    /** The app session every play log of this process carries. */
    public static String appSessionId;
    /** The device's current network type as the log names it; see getNetType. */
    public static String currentNetType;

    public String sourceType = "";
    public String netType;
    public String vid;
    public String tag;
    public String subtag;
    public String codec;
    public String audioCodec;
    public String videoType;
    public String strategyKey;
    public String sceneId;
    public String drmTokenUrl;
    public String mdlPreloadInfo;
    public String sdkVersion;
    public String serviceVersion;
    public String playerVersion;
    public String playerCoreVersion;
    public String ffmpegVersion;
    public String vcnVersion;
    public String textureRenderVersion;
    public String preloadVersion;
    public String abrVersion;
    public String predictVersion;
    public String mdlVersion;
    public int playType;
    public int dynamicType;
    public int formatType;
    public int audioCodecNameId;
    public int videoCodecNameId;
    public int dnsType;
    public int drmType;
    public int hardwareDecode;
    public int hwUser;
    public int audioHwUser;
    public int loaderType = -1;
    public long videoDuration;
    public long videoSize;
    public boolean collectPerfInfo;
    public boolean reportFlag;
    public boolean hasGetPreloadTraceId;
    public Map<String, Object> extraFeatures;
    public OptionProvider optionProvider;
    public MdlInfo videoMdlInfo = new MdlInfo();
    public MdlInfo audioMdlInfo = new MdlInfo();
    public double cpuRate = -1.0d;
    public double cpuSpeed = -1.0d;
    public PlaybackCpuInfo cpuInfo;

    public static String getNetType() {
        return currentNetType;
    }

    /**
     * Called by the log task before it reads this info. Every value here is already a plain
     * field, so there is nothing left to gather.
     */
    public void prepareLogInfo() {
    }

    /** The app's CPU rate sampled at the end of the play; not positive when no sample was taken. */
    public double getCpuRate() {
        return cpuRate;
    }

    /** The app's CPU speed sampled at the end of the play; not positive when no sample was taken. */
    public double getCpuSpeed() {
        return cpuSpeed;
    }

    /** The CPU snapshot the log falls back on when a live sample is missing; may be null. */
    public PlaybackCpuInfo getCpuInfo() {
        return cpuInfo;
    }

    /** Answers the player's integer options by key (148: whether the log is written encrypted). */
    public interface OptionProvider {
        int getIntOption(int key);
    }

    /** What the media loader reports for one stream of the play. */
    public static class MdlInfo {
        public int cacheType;
        public String curIp;
        public String curHost;
        public String curUrl;
        public long replySize;
        public long speed;
        public String fileKey;
        public String reUrl;
        public int errorCode;
        public long endTime;
        public long dnsTime;
        public int seekNum;
        public int p2pIer;
        public String ipList;
        public String blockedIps;
        public String responseCache;
        public String responseCInfo;
        public int disableSeek;
    }
}
