/*
 * Parses two bitrate tables from the "v2.0" object of a JSON config, "ori" into oriMap and "srv1"
 * into srvMap, and estimates a bitrate for a frame size from oriMap alone. parseConfig reports
 * success only when both tables are non-empty. getBitrate needs only oriMap, so it can still
 * answer after a -1 if "ori" parsed. The estimate snaps the size to the nearest known definition
 * and returns its configured value when within 10%; otherwise it interpolates between the end
 * entries of the sorted table.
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

public final class VodQualityV2 implements BitrateSource {

    /**
     * Source of every getBitrate result; when it is null or empty, getBitrate returns 0.
     */
    public HashMap<VideoDefinition, Double> oriMap;
    /**
     * Filled from "srv1" and required by parseConfig's success check, but getBitrate never reads
     * it.
     */
    public HashMap<VideoDefinition, Double> srvMap;

    public VodQualityV2(byte flag) {
    }

    @Override
    public final double getBitrate(int width, int height) {
        if (this.oriMap != null && !this.oriMap.isEmpty()) {
            int currentPixel = width * height;
            VideoDefinition standardDefinition = VideoDefinition.View540;
            int smallestDiff = Integer.MAX_VALUE;
            int i = 0;

            // pick the known definition whose pixel count is closest to the requested size
            while (true) {
                // Reads exactly indices 0 to 6 of DefinitionTable.definitions, so that table needs
                // seven entries; ties keep the earlier definition.
                if (i >= 7) {
                    break;
                }
                VideoDefinition videoDefinition = DefinitionTable.definitions[i];
                int directDiff = currentPixel - (videoDefinition.width * videoDefinition.height);
                if (Math.abs(directDiff) < smallestDiff) {
                    smallestDiff = Math.abs(directDiff);
                    standardDefinition = videoDefinition;
                }
                ++i;
            }

            // The lookup goes by name, and the first matching key wins; a size more than 10% off,
            // or a name absent from oriMap, falls through to interpolation.
            if (Math.abs((standardDefinition.width * standardDefinition.height) - currentPixel) <= ((double) (standardDefinition.width * standardDefinition.height)) * 0.1d) {
                Iterator<VideoDefinition> keyIterator = this.oriMap.keySet().iterator();

                while (keyIterator.hasNext()) {
                    VideoDefinition videoDefinition2 = keyIterator.next();
                    if (videoDefinition2.name.equals(standardDefinition.name)) {
                        Double d = this.oriMap.get(videoDefinition2);
                        if (d != null) {
                            return d;
                        }

                        return 0.0D;
                    }
                }
            }

            // A single entry is returned as is, because interpolation needs two ends.
            if (this.oriMap.size() == 1) {
                return (Double) this.oriMap.values().toArray()[0];
            }

            Set<Map.Entry<VideoDefinition, Double>> entrySet = this.oriMap.entrySet();
            List<Map.Entry<VideoDefinition, Double>> entryList = new ArrayList<>(entrySet);
            // Sorts with EnumEntryOrderComparator, whereas the one-table version uses
            // EnumEntryComparator, so the two classes may pick different ends.
            Collections.sort(entryList, com.ss.ttvideoengine.stats.EnumEntryOrderComparator.INSTANCE);

            // interpolate linearly between the first and the last entry of the sorted list
            int v = entryList.get(0).getKey().width * entryList.get(0).getKey().height;
            double w = entryList.get(0).getValue();
            int v1 = entryList.get(entryList.size() - 1).getKey().width * entryList.get(entryList.size() - 1).getKey().height;
            double w1 = entryList.get(entryList.size() - 1).getValue();

            double diffPixel = (double) (standardDefinition.width * standardDefinition.height - v);
            // Example: ends of 300000 pixels at 600 and 900000 pixels at 1500, with the snapped
            // definition at 500000 pixels, give 600 + 900 * 200000 / 600000 = 900.
            double ratio = (w1 * diffPixel - w * diffPixel) / (v1 - v);
            return ratio + w;

        } else {
            return 0.0D;
        }
    }

    @Override
    public final int parseConfig(String configJson) {
        if (TextUtils.isEmpty(configJson)) {
            return -1;
        } else {
            try {
                // A missing "v2.0" leaves both maps as earlier calls left them; a missing "ori" or
                // "srv1" leaves only that one map untouched.
                JSONObject jsonObject = (new JSONObject(configJson)).optJSONObject("v2.0");
                JSONObject jsonItem;
                VideoDefinition definitionItem;
                if (jsonObject != null) {
                    jsonItem = jsonObject.optJSONObject("ori");
                    if (jsonItem != null) {
                        this.oriMap = new HashMap<>();
                        Iterator<String> iterator = jsonItem.keys();

                        while (iterator.hasNext()) {
                            String key = iterator.next();
                            double valueOri = jsonItem.optDouble(key);
                            definitionItem = VideoDefinition.fromName(key);
                            this.oriMap.put(definitionItem, valueOri);
                        }
                    }

                    // Parsed even when "ori" was absent, so srvMap can be refreshed on its own.
                    jsonItem = jsonObject.optJSONObject("srv1");
                    if (jsonItem != null) {
                        this.srvMap = new HashMap<>();
                        Iterator<String> srvIterator = jsonItem.keys();

                        while (srvIterator.hasNext()) {
                            String key = srvIterator.next();
                            double valueSrv = jsonItem.optDouble(key);
                            definitionItem = VideoDefinition.fromName(key);
                            this.srvMap.put(definitionItem, valueSrv);
                        }
                    }
                }
            } catch (Exception e) {
                // Malformed JSON is logged and gives -1; entries put before the failure stay in
                // the maps.
                VideoEngineLogger.error("VodQualityHelper", e.toString());
                return -1;
            }

            // Returns 0 only when both tables hold entries, and -1 otherwise.
            return this.oriMap != null && !this.oriMap.isEmpty() && this.srvMap != null && !this.srvMap.isEmpty() ? 0 : -1;
        }
    }
}
