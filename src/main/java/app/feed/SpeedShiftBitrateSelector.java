/*
 * Picks a video quality from a candidate list according to measured internet speed. selectBitrate
 * turns the internet_speed map entry into a target bitrate using, in priority order, auto-bitrate
 * cubic parameters, bandwidth sets or gear sets, records it in a fresh result, and findBitrate
 * filters candidates by the gear config and picks the match. Errors are stored in the result
 * rather than thrown, and when nothing is picked a non-empty list falls back to its first entry.
 */
package app.feed;

import android.util.Pair;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class SpeedShiftBitrateSelector extends BitrateSelectorBase {

    /**
     * Speed tiers used only when neither auto-bitrate params nor bandwidth sets exist.
     */
    public GearSet[] gearSets;

    public SpeedShiftBitrateSelector(NetworkProfile networkProfile) {
        super(networkProfile);
    }

    /**
     * Returns -1 when the key is absent; a present value must be an Integer or the cast throws.
     */
    public static int getInternetSpeed(Map<String, Object> map) {
        Object speed = map.get("internet_speed");
        if (speed != null) {
            return (Integer) speed;
        }
        return -1;
    }

    /**
     * Fills selected and error on the given result in place and returns that same object.
     */
    public final BitrateSelectResult findBitrate(BitrateSelectResult result, BitrateTarget target, List<? extends VideoQualityInfo> list) {
        try {
            VideoQualityInfo bitrateItem;
            // With no target the gear config alone decides; without one the selection fails with
            // code 6.
            if (target == null) {
                if (this.gearConfig == null) {
                    if (result.log != null) {
                        result.log.append(", findBitRate:bitrateInfo null gearConfig null");
                    }
                    throw new BitrateSelectException(6);
                }
                result.log.append(", findBitRate:gearConfig");
                bitrateItem = findByGearConfig(result, list);
            } else {
                ArrayList<VideoQualityInfo> filtered = new ArrayList<>();
                // With no gear config, or an empty list, nothing is copied and the empty check
                // below fails with code 5.
                if (this.gearConfig != null && !list.isEmpty()) {
                    Pair range = this.gearConfig.getBitrateRange();
                    Set<String> gearNames = this.gearConfig.getGearNames();
                    // The bitrate range applies only when it exists and the target bitrate is
                    // positive; otherwise candidates are matched by gear name, and a null name set
                    // keeps none.
                    boolean useRange = range != null && this.gearConfig.getTargetBitrate() > 0.0d;
                    for (VideoQualityInfo candidate : list) {
                        if (useRange) {
                            double bitRate = candidate.getBitRate();
                            // Both bounds are inclusive, e.g. range 500 to 900 keeps 500 and 900.
                            if (bitRate >= (Double) range.first && bitRate <= (Double) range.second) {
                                filtered.add(candidate);
                            }
                        } else if (gearNames != null && gearNames.contains(candidate.getGearName())) {
                            filtered.add(candidate);
                        }
                    }
                    // If filtering removed everything, one candidate is still chosen: in range
                    // mode the bitrate closest to the gear config's target, earlier winning ties;
                    // otherwise the list's first entry.
                    if (filtered.isEmpty()) {
                        if (useRange) {
                            VideoQualityInfo nearest = null;
                            for (VideoQualityInfo candidate : list) {
                                if (nearest == null || Math.abs(candidate.getBitRate() - this.gearConfig.getTargetBitrate()) < Math.abs(nearest.getBitRate() - this.gearConfig.getTargetBitrate())) {
                                    nearest = candidate;
                                }
                            }
                            filtered.add(nearest);
                        } else {
                            filtered.add(list.get(0));
                        }
                    }
                }
                if (filtered.isEmpty()) {
                    if (result.log != null) {
                        result.log.append(",AfterSDKFilter:empty");
                    }
                    throw new BitrateSelectException(5);
                }
                bitrateItem = null;
                if (target.findMax) {
                    double targetBitrate = target.bitrate;
                    // Largest bitrate not above the target, else the smallest one.
                    for (VideoQualityInfo candidate : filtered) {
                        // Once the current pick exceeds the target only a smaller candidate
                        // replaces it. E.g. target 700 over 300, 600, 900 picks 600; target 200
                        // picks 300.
                        if (bitrateItem == null || (bitrateItem.getBitRate() > targetBitrate
                                ? candidate.getBitRate() < bitrateItem.getBitRate()
                                : targetBitrate >= candidate.getBitRate() && candidate.getBitRate() >= bitrateItem.getBitRate())) {
                            bitrateItem = candidate;
                        }
                    }
                    if (result.log != null) {
                        result.log.append(", AfterSDKFilter:").append(filtered.size()).append(", findMaxBitrate ");
                    }
                } else {
                    double targetBitrate = target.bitrate;
                    for (VideoQualityInfo candidate : filtered) {
                        // Ties keep the earlier candidate, e.g. target 700 over 600 and 800 keeps
                        // 600.
                        if (bitrateItem == null || Math.abs(candidate.getBitRate() - targetBitrate) < Math.abs(bitrateItem.getBitRate() - targetBitrate)) {
                            bitrateItem = candidate;
                        }
                    }
                    if (result.log != null) {
                        result.log.append(", AfterSDKFilter:").append(filtered.size()).append(", findNearestBitrate ");
                    }
                }
            }
            // Set only when no selection error was thrown.
            result.selected = bitrateItem;
        } catch (BitrateSelectException e) {
            // The error is recorded instead of propagated, and the selection falls through to the
            // fallback below.
            result.error = e;
        }
        // Any empty outcome takes the first candidate, which needs a non-empty list; selectBitrate
        // returns early for empty ones.
        if (result.selected == null) {
            result.selected = list.get(0);
            result.log.append(", fallback to index 0 ");
        }
        return result;
    }

    @Override
    public BitrateSelectResult selectBitrate(List<? extends VideoQualityInfo> list, Map<String, Object> map) {
        BitrateTarget target;
        BitrateSelectResult result = new BitrateSelectResult();
        result.log.append("SpeedShiftBitrateSelector");
        result.type = "Speed";
        // Returns with error 0 and no selection before findBitrate could index into the list.
        if (list == null || list.isEmpty()) {
            result.error = new BitrateSelectException(0);
            result.log.append(", bitrate list is empty");
            return result;
        }
        result.log.append(", SDKInputNum:").append(list.size());
        if (this.autoBitrateParams != null) {
            int speed = getInternetSpeed(map);
            Object speedFactor;
            double d;
            // The speed factor applies only to a positive speed and must be a Float, e.g. 2000
            // with factor 0.8 gives 1600.
            if (speed > 0 && (speedFactor = map.get("bitrate_adjust_factor_speed")) != null) {
                d = speed * (Float) speedFactor;
            } else {
                d = speed;
            }
            if (!(d <= 0.0d) && this.autoBitrateParams != null) {
                // Cubic fit of the speed, bounded below by the minimum bitrate.
                double max = Math.max(this.autoBitrateParams.getCoefficientA() * d * d * d
                        + this.autoBitrateParams.getCoefficientB() * d * d
                        + this.autoBitrateParams.getCoefficientC() * d
                        + this.autoBitrateParams.getCoefficientD(), this.autoBitrateParams.getMinBitrate());
                // E.g. coefficients 0, 0, 2, 0 and speed 1600 give 3200, raised to a minimum of
                // 5000; findMax is true, so the largest candidate not above the target is wanted.
                target = new BitrateTarget(max, true);
                double calculated = target.bitrate;
                Object calcFactor = map.get("bitrate_adjust_factor_calc");
                // An optional calc factor then scales the target, e.g. 5000 times 0.5 gives 2500.
                target.bitrate = calcFactor != null ? calculated * ((Float) calcFactor).floatValue() : calculated;
            } else {
                // A missing or non-positive speed leaves no target, so findBitrate falls back to
                // the gear config.
                target = null;
            }
            result.log.append(", cal:autoBitrateSet");
            // Replaces the default Speed type with the params' tag.
            result.type = AutoBitrateHelper.getTag(this.autoBitrateParams);
        } else if (this.bandwidthSets != null) {
            double d = getInternetSpeed(map);
            target = null;
            if (!(d <= 0.0d) && this.bandwidthSets != null && this.bandwidthSets.size() != 0) {
                // First set whose speed covers the measured one, else the last set.
                BandwidthSet matched = null;
                // E.g. set speeds 1000, 3000, 6000: speed 2500 matches the second, 8000 falls to
                // the last; null entries are skipped.
                for (BandwidthSet bandwidthSet : this.bandwidthSets) {
                    if (bandwidthSet != null && d <= bandwidthSet.getSpeed()) {
                        matched = bandwidthSet;
                        break;
                    }
                }
                if (matched == null) {
                    matched = this.bandwidthSets.get(this.bandwidthSets.size() - 1);
                }
                // The last entry may itself be null, leaving no target.
                if (matched != null) {
                    target = new BitrateTarget(matched.getBitrate(), true);
                }
            }
            result.log.append(", cal:bandwidthSets");
        } else {
            double d = getInternetSpeed(map);
            if (d <= 0.0d || this.gearSets == null) {
                target = null;
            } else {
                GearSet nearestGear = null;
                GearSet[] gears = this.gearSets;
                double minDistance = Double.MAX_VALUE;
                for (GearSet gear : gears) {
                    // Distance is measured to the midpoint of each gear's thresholds; ties keep
                    // the earlier gear. E.g. gears 0 to 2000 and 2000 to 6000 have midpoints 1000
                    // and 4000, so speed 2600 picks the second.
                    double abs = Math.abs(((gear.mDownThreshold + gear.mUpThreshold) / 2.0d) - d);
                    if (abs < minDistance) {
                        nearestGear = gear;
                        minDistance = abs;
                    }
                }
                // Gear targets use nearest matching, not findMax; an empty gear array leaves no
                // target.
                target = nearestGear != null ? new BitrateTarget(nearestGear.mRate, false) : null;
            }
            result.log.append(", cal:gearSet");
        }
        if (target != null) {
            // calcBitrate stays unset when no target was derived.
            result.calcBitrate = target.bitrate;
        }
        // findBitrate fills this same result, so its return value is not needed.
        findBitrate(result, target, list);
        return result;
    }
}
