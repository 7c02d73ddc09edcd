package app.feed;

import android.util.Pair;

import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Base of the bitrate selectors a playback strategy hands out (WrapperBuilder holds its
 * AutoBitrateSelector as a StrategyInputBitrateSelector): it keeps the network profile and the strategy inputs it is fed
 * (network stats, speed samples, bitrate ranges) and the selection configs a subclass reads (gear
 * config, auto-bitrate fit, bandwidth sets). selectVideo is answered by the subclass's
 * selectBitrate.
 */
public abstract class BitrateSelectorBase implements StrategyInputBitrateSelector {
    /** Which gears a selection may pick: a bitrate range around a target, else gear names. */
    public interface GearConfig {
        Pair<Double, Double> getBitrateRange();

        Set<String> getGearNames();

        double getTargetBitrate();
    }

    /** A cubic fit from measured speed to bitrate, bounded below by getMinBitrate(). */
    public interface AutoBitrateParams {
        double getCoefficientA();

        double getCoefficientB();

        double getCoefficientC();

        double getCoefficientD();

        double getMinBitrate();

        /** The name of this fit, reported as the selection type of the results it produces. */
        String getTag();
    }

    public final NetworkProfile profile;
    public NetworkStats stats;
    public List<? extends SpeedSample> speedSamples;
    public List<? extends BitrateRange> bitrateRanges;
    /** Null until set; without it and without a target, selection fails with code 6. */
    public GearConfig gearConfig;
    /** Takes precedence over bandwidthSets when set. */
    public AutoBitrateParams autoBitrateParams;
    public List<BandwidthSet> bandwidthSets;

    public BitrateSelectorBase(NetworkProfile profile) {
        this.profile = profile;
    }

    public abstract BitrateSelectResult selectBitrate(List<? extends VideoQualityInfo> list, Map<String, Object> map);

    @Override
    public BitrateSelectResult selectVideo(List<? extends VideoQualityInfo> list, Map<String, Object> map) {
        return selectBitrate(list, map);
    }

    @Override
    public void onStats(NetworkStats stats) {
        this.stats = stats;
    }

    @Override
    public void onSpeedSamples(List<? extends SpeedSample> samples) {
        this.speedSamples = samples;
    }

    @Override
    public void onBitrateRanges(List<? extends BitrateRange> ranges) {
        this.bitrateRanges = ranges;
    }

    @Override
    public void setStats(NetworkStats stats) {
        this.stats = stats;
    }

    @Override
    public void setSpeedSamples(List<? extends SpeedSample> samples) {
        this.speedSamples = samples;
    }

    @Override
    public void setBitrateRanges(List<? extends BitrateRange> ranges) {
        this.bitrateRanges = ranges;
    }

    /**
     * The item the gear config alone picks, when no speed target exists: with a range and a
     * positive target bitrate, the in-range item nearest the target; otherwise the first item
     * whose gear name the config lists. Code 5 when nothing matches.
     */
    public VideoQualityInfo findByGearConfig(BitrateSelectResult result, List<? extends VideoQualityInfo> list) throws BitrateSelectException {
        Pair<Double, Double> range = gearConfig.getBitrateRange();
        Set<String> gearNames = gearConfig.getGearNames();
        double target = gearConfig.getTargetBitrate();
        VideoQualityInfo picked = null;
        for (VideoQualityInfo candidate : list) {
            if (range != null && target > 0.0d) {
                double bitRate = candidate.getBitRate();
                if (bitRate >= range.first && bitRate <= range.second
                        && (picked == null || Math.abs(bitRate - target) < Math.abs(picked.getBitRate() - target))) {
                    picked = candidate;
                }
            } else if (gearNames != null && gearNames.contains(candidate.getGearName())) {
                picked = candidate;
                break;
            }
        }
        if (picked == null) {
            if (result.log != null) {
                result.log.append(", findByGearConfig:empty");
            }
            throw new BitrateSelectException(5);
        }
        return picked;
    }
}
