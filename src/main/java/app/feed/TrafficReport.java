/*
 * Aggregates the traffic counters of one reporting period in per-category models, each serialized
 * by Gson under its main name and also read from an alternate name. reset starts a new period in
 * place: it restamps createTime, zeroes the type, scene, start-up, type-rate, video-play and speed
 * counters, and empties the high-frequency path queue. reset does not touch indicators;
 * TrafficStatsHandler zeroes its total and video traffic each minute.
 */
package app.feed;

import com.google.gson.annotations.SerializedName;

public final class TrafficReport {
    @SerializedName(value = "trafficStartUpModel", alternate = "LC")
    public TrafficStartUpModel startUp = new TrafficStartUpModel((byte) 0);
    @SerializedName(value = "trafficVideoPlayModel", alternate = "LCI")
    public TrafficVideoPlayModel videoPlay = new TrafficVideoPlayModel((byte) 0);
    @SerializedName(value = "trafficSpeedModel", alternate = "LD")
    public TrafficSpeedModel speed = new TrafficSpeedModel((byte) 0);
    /**
     * Creation time in milliseconds from the system clock. reset replaces it, so it marks the
     * start of the current period.
     */
    @SerializedName(value = "createTime", alternate = "L")
    public long createTime = System.currentTimeMillis();
    @SerializedName(value = "trafficSceneModel", alternate = "LBL")
    public TrafficSceneModel trafficScene = new TrafficSceneModel((byte) 0);
    @SerializedName(value = "indicatorsModel", alternate = "LF")
    public IndicatorsModel indicators = new IndicatorsModel((byte) 0);
    @SerializedName(value = "trafficPathHighFreqModel", alternate = "LCCII")
    public TrafficPathHighFreqModel pathHighFreq = new TrafficPathHighFreqModel();
    @SerializedName(value = "trafficTypeRateModel", alternate = "LCC")
    public TrafficTypeRateModel typeRate = new TrafficTypeRateModel((byte) 0);
    @SerializedName(value = "trafficTypeModel", alternate = "LB")
    public TrafficTypeModel trafficType = new TrafficTypeModel((byte) 0);

    /**
     * Works on the existing model objects rather than new ones, so anyone holding a reference to a
     * sub-model sees the zeroed values.
     */
    public final void reset() {
        this.createTime = System.currentTimeMillis();
        TrafficTypeModel trafficTypeModel = this.trafficType;
        trafficTypeModel.totalTraffic = 0;
        trafficTypeModel.wifiTraffic = 0;
        trafficTypeModel.dataTraffic = 0;
        trafficTypeModel.unknownTraffic = 0;
        TrafficSceneModel trafficSceneModel = this.trafficScene;
        trafficSceneModel.totalTraffic = 0;
        trafficSceneModel.apiTraffic = 0;
        trafficSceneModel.videoTraffic = 0;
        trafficSceneModel.audioTraffic = 0;
        trafficSceneModel.pictureTraffic = 0;
        trafficSceneModel.geckoDownloadTraffic = 0;
        trafficSceneModel.effectDownloadTraffic = 0;
        trafficSceneModel.videoDownloadTraffic = 0;
        trafficSceneModel.videoUploadTraffic = 0;
        trafficSceneModel.livePlayTraffic = 0;
        trafficSceneModel.unknownTraffic = 0;
        trafficSceneModel.videoCacheTraffic = 0;
        TrafficStartUpModel trafficStartUpModel = this.startUp;
        trafficStartUpModel.newUserColdStartTraffic = 0;
        trafficStartUpModel.coldStartTraffic = 0;
        trafficStartUpModel.warmStartTraffic = 0;
        TrafficTypeRateModel trafficTypeRateModel = this.typeRate;
        trafficTypeRateModel.totalTrafficCount = 0;
        trafficTypeRateModel.wifiTrafficCount = 0;
        trafficTypeRateModel.dataTrafficCount = 0;
        trafficTypeRateModel.unknownTrafficCount = 0;
        // The queue is cleared in place instead of being replaced.
        this.pathHighFreq.pathHighFreqQueue.clear();
        TrafficVideoPlayModel trafficVideoPlayModel = this.videoPlay;
        trafficVideoPlayModel.videoPlayTraffic = 0;
        trafficVideoPlayModel.videoPlayCount = 0;
        trafficVideoPlayModel.dataSaverVideoPlayTraffic = 0;
        trafficVideoPlayModel.dataSaverVideoVideoPlayCount = 0;
        TrafficSpeedModel trafficSpeedModel = this.speed;
        trafficSpeedModel.downloadSpeed = 0.0f;
        trafficSpeedModel.feedApiSpeed = 0.0f;
        trafficSpeedModel.downloadCount = 0;
        trafficSpeedModel.feedApiCount = 0;
    }
}
