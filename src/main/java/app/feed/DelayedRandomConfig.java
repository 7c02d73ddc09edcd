/*
 * Config task that, after the shared base parsing, collects tag key/value sets and a delay that is
 * either fixed or drawn from a random range. parseConfig fills tagMap and the three delay fields
 * from JSON, and computeDelay later turns those fields into a concrete delay.
 */
package app.feed;

import android.text.TextUtils;
import android.util.Pair;

import com.bytedance.frameworks.baselib.network.http.util.NetworklibUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**基于固定延迟或随机延迟区间的配置任务*/
public class DelayedRandomConfig extends DispatchConfigTask {

    /**
     * Value sets per tag key; parseConfig only adds to this map and never clears it, so repeated
     * parses accumulate.
     */
    public final Map<String, Set<String>> tagMap = new HashMap<String, Set<String>>();

    public int delayMillis;
    public int randomMin;
    public int randomMax;

    /**
     * A positive delayMillis wins; otherwise a valid range gives a uniform value in [randomMin,
     * randomMax). For example, 100 and 300 give nextInt(200)+100, so 100 to 299. Anything else
     * yields 0.
     */
    public static int computeDelay(DelayedRandomConfig paramDelayedRandomConfig) {

        if ((paramDelayedRandomConfig.delayMillis > 0)) {
            return paramDelayedRandomConfig.delayMillis;
        }
        int i = 0;
        if ((paramDelayedRandomConfig.randomMin < paramDelayedRandomConfig.randomMax)) {
            Random localRandom = new Random();

            return localRandom.nextInt(paramDelayedRandomConfig.randomMax - paramDelayedRandomConfig.randomMin) + paramDelayedRandomConfig.randomMin;

        }


        return i;
    }

    @Override
    public final boolean parseConfig(JSONObject paramJSONObject, String paramString, long paramLong) {
        parseBaseConfig(paramJSONObject);
        String str1 = paramJSONObject.optString("tag");
        if (!TextUtils.isEmpty(str1)) {
            String[] arrayOfString = str1.split(";");
            for (String str2 : arrayOfString) {
                List<Pair<String, String>> localList = new ArrayList();
                {
                    // Each ';'-separated segment is split with ',' and '=' as separators; pairs
                    // are merged only when the split reports success, and segments that repeat a
                    // key add to the same set.
                    boolean bool = NetworklibUtils.splitStringIntoKeyValuePairs(str2, ",", "=", localList);
                    if ((bool)) {
                        Iterator<Pair<String, String>> localIterator = localList.iterator();
                        while (localIterator.hasNext()) {
                            Pair<String, String> localPair = localIterator.next();
                            Set<String> localSet = tagMap.get(localPair.first);
                            if (localSet == null) {
                                localSet = new HashSet();
                            }
                            localSet.add(localPair.second);
                            tagMap.put(localPair.first, localSet);
                        }
                    }
                }
            }
        }
        int randomMax = 0;
        int randomMin = 0;
        this.delayMillis = paramJSONObject.optInt("delay");
        JSONArray delayArray = paramJSONObject.optJSONArray("random");
        // The random range is read only when no positive fixed delay is set; it must be two
        // positive ints with min below max, else parsing fails. An early false leaves tagMap and
        // delayMillis already updated, and randomMin and randomMax at their old values.
        if ((this.delayMillis <= 0) && (delayArray != null)) {
            if ((delayArray.length() == 2))
                try {
                    randomMin = delayArray.getInt(0);
                    randomMax = delayArray.getInt(1);
                } catch (JSONException localJSONException) {
                    localJSONException.printStackTrace();
                    // A bad element forces randomMax to 0, so the range check below rejects the
                    // config.
                    randomMax = 0;
                }
            else {
                return false;
            }
            if ((randomMin <= 0) || (randomMax <= 0) || (randomMin >= randomMax)) {
                return false;
            }
        } else {
            randomMin = 0;
            randomMax = 0;
        }
        this.randomMin = randomMin;
        this.randomMax = randomMax;
        return true;
    }
}
