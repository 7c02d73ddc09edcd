/*
 * Holds a bitrate table keyed by video definition, read from the "ori" object under "v1.0" in a
 * JSON config, and estimates a bitrate for a frame size. parseConfig has to fill bitrateMap first;
 * until then getBitrate returns 0. getBitrate snaps the size to the nearest known definition and
 * returns that definition's value when the size lies within 10% of it; otherwise it interpolates
 * between the end entries of the sorted table.
 */
package app.feed;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

public final class VodQualityV1 implements BitrateSource {

    public HashMap<VideoDefinition, Double> bitrateMap;

    public VodQualityV1(byte flag) {
    }

    @Override
    public final double getBitrate(int width, int height) {
        if (this.bitrateMap == null) {
            return 0;
        }
        int currentPixel = width * height;
        VideoDefinition standardDefinition = VideoDefinition.View540;
        int smallestDiff = Integer.MAX_VALUE;
        int i = 0;

        // pick the known definition whose pixel count is closest to the requested size
        while (true) {
            // Scans exactly indices 0 to 6 of DefinitionTable.definitions, so that table needs at
            // least seven entries; on a tie the strict comparison keeps the earlier one.
            if (i >= 7) {
                break;
            }
            VideoDefinition def = DefinitionTable.definitions[i];
            int directDiff = currentPixel - (def.width * def.height);
            if (Math.abs(directDiff) < smallestDiff) {
                smallestDiff = Math.abs(directDiff);
                standardDefinition = def;
            }
            ++i;
        }

        // Matching is by name, not key equality, and the first key with that name wins; with no
        // match, control falls through to the estimate below.
        if (Math.abs((standardDefinition.width * standardDefinition.height) - currentPixel) <= ((double) (standardDefinition.width * standardDefinition.height)) * 0.1d) {
            Iterator<VideoDefinition> keyIterator = this.bitrateMap.keySet().iterator();

            while (keyIterator.hasNext()) {
                VideoDefinition definition = keyIterator.next();
                if (definition.name.equals(standardDefinition.name)) {
                    Double value = this.bitrateMap.get(definition);
                    if (value != null) {
                        return value;
                    }
                    return 0.0;
                }
            }
        }

        if (this.bitrateMap.size() == 1) {
            return (Double) this.bitrateMap.values().toArray()[0];
        }

        Set<Map.Entry<VideoDefinition, Double>> entrySet = this.bitrateMap.entrySet();
        List<Map.Entry<VideoDefinition, Double>> sortedEntryList = new ArrayList<>(entrySet);
        Collections.sort(sortedEntryList, com.ss.ttvideoengine.stats.EnumEntryComparator.INSTANCE);

        // interpolate linearly between the first and the last entry of the sorted list
        int v = sortedEntryList.get(0).getKey().width * sortedEntryList.get(0).getKey().height;
        double w = sortedEntryList.get(0).getValue();
        int v1 = sortedEntryList.get(sortedEntryList.size() - 1).getKey().width * sortedEntryList.get(sortedEntryList.size() - 1).getKey().height;
        double w1 = sortedEntryList.get(sortedEntryList.size() - 1).getValue();

        double diffPixel = (double) (standardDefinition.width * standardDefinition.height - v);
        // Computes w + (w1 - w) * (p - v) / (v1 - v), with p the snapped definition's pixel count,
        // not the requested one. Example: ends of 200000 pixels at 400 and 1000000 pixels at 1200,
        // with p = 600000, give 400 + 800 * 400000 / 800000 = 800.
        double ratio = (w1 * diffPixel - w * diffPixel) / (v1 - v);
        return ratio + w;
    }

    @Override
    public final int parseConfig(String configJson) {
        if (TextUtils.isEmpty(configJson)) {
            return -1;
        } else {

            try {

                // If "v1.0" or "ori" is missing, bitrateMap keeps what an earlier call stored, and
                // the result below reflects that map.
                JSONObject jsonObject = new JSONObject(configJson).optJSONObject("v1.0");
                if (jsonObject != null) {
                    JSONObject jsonItem = jsonObject.optJSONObject("ori");
                    if (jsonItem != null) {
                        this.bitrateMap = new HashMap<>();
                        Iterator<String> iterator = jsonItem.keys();
                        while (iterator.hasNext()) {
                            String definition = iterator.next();
                            double bitrate = jsonItem.optDouble(definition);
                            VideoDefinition def = VideoDefinition.fromName(definition);
                            this.bitrateMap.put(def, bitrate);
                        }
                    }
                }
            } catch (Exception e) {
                // Malformed JSON is logged and reported as -1; entries put before the failure stay
                // in the map.
                VideoEngineLogger.error("VodQualityHelper", e.toString());
                return -1;
            }

            return this.bitrateMap != null && !this.bitrateMap.isEmpty() ? 0 : -1;
        }
    }
}
