/*
 * Score-based host switcher: the constructor builds 50 position weights from the coefficient, and
 * onRequestEnd turns each host's queued outcomes into a weighted sum. resolveUrl then rewrites the
 * request host to the best-scoring configured host. Scores change only under each HostScore's
 * lock.
 */
package app.feed;

import android.net.Uri;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.LinkedBlockingDeque;

import org.json.JSONArray;
import org.json.JSONObject;

//根据网络请求结果计算分值进行策略分发，网络失败调度算法
public final class ScoredHostDispatcher extends HostStatusStrategy {

    public volatile List<Double> weights;
    public volatile Map<String, HostScore> hostScores;

    public ScoredHostDispatcher(JSONObject paramJSONObject) {
        super(DispatchStrategy.OPTIMIZED_DISPATCH_STRATEGY, paramJSONObject);
        weights = new ArrayList(Collections.nCopies(50, 0.0D));
        hostScores = new LinkedHashMap();
        JSONArray localJSONArray = paramJSONObject.optJSONArray("target_hosts");
        if (localJSONArray != null) {
            int i = 0;
            while (i < localJSONArray.length()) {
                String str = localJSONArray.optString(i);
                if (!(TextUtils.isEmpty(str))) {
                    hostScores.put(str, new HostScore());
                }
                i++;
            }
        }
        // 计算权重分布: 从末尾起每隔10个位置设置一个衰减值，每次衰减值自乘
        double d2 = 1.0D - paramJSONObject.optDouble("coefficient", 0.0D);
        double r = d2;
        int i = weights.size() - 1;
        // Seeds indices 49, 39, 29, 19 and 9 with r, r^2, r^4, r^8 and r^16; for example,
        // coefficient 0.1 gives 0.9, 0.81, 0.6561, about 0.4305 and about 0.1853.
        while (i >= 0) {
            weights.set(i, r);
            r = r * r;
            i = i - 10;
        }
        // The loop never seeds index 0, so it always takes the next square, r^32, about 0.0343 for
        // coefficient 0.1.
        if (weights.get(0).doubleValue() == 0.0D) {
            weights.set(0, r);
        }
        // 权重补全: 每段10个位置之间做线性插值
        for (int k = weights.size() - 1; k >= 0; k -= 10) {
            int l = k - 10;
            if (l < 0) {
                l = 0;
            }
            double d = (weights.get(k) - weights.get(l)) / (k - l);
            l++;
            while (l < k) {
                weights.set(l, weights.get(l - 1) + d);
                l++;
            }
        }
    }

    @Override
    public final String resolveUrl(Uri paramUri, RouteSummary paramDispatchRecord) {
        String str1 = paramUri.getHost();
        // Double.MIN_VALUE is the smallest positive double, so only a strictly positive score
        // wins. Ties keep the earlier host, and with no positive score the request host stays.
        Double localDouble = Double.MIN_VALUE;
        for (Map.Entry<String, HostScore> localEntry : hostScores.entrySet()) {
            HostScore localHostScore = localEntry.getValue();
            synchronized (localHostScore.lock) {
                if (localHostScore.score > localDouble) {
                    localDouble = localHostScore.score;
                    str1 = localEntry.getKey();
                }
            }
        }
        String str2 = paramUri.toString();
        String str3 = null;
        if (!TextUtils.isEmpty(str1)) {
            str3 = str2.replaceFirst(paramUri.getHost(), str1);
        } else {
            str3 = str2;
        }

        return str3;
    }

    @Override
    public final void onRequestEnd(String paramString, int paramInt) {
        // After the inherited handling runs, scores are rebuilt only for hosts that have an
        // outcome queue; the others keep their old score.
        super.onRequestEnd(paramString, paramInt);
        Iterator<Map.Entry<String, HostScore>> localIterator = this.hostScores.entrySet().iterator();
        while (localIterator.hasNext()) {
            Map.Entry<String, HostScore> lo = (Map.Entry<String, HostScore>) localIterator.next();
            String str = lo.getKey();
            if (!hostQueues.containsKey(str)) {
                continue;
            }
            LinkedBlockingDeque<HostRequestOutcome> lo2 = hostQueues.get(str);
            if (lo2 != null) {
                double d1 = 0.0D;
                Iterator<HostRequestOutcome> localIterator2 = lo2.descendingIterator();
                // Walks the queue from its tail, pairing the tail with weights[49], the next entry
                // with 48 and so on, for at most 50 entries. For example, with all weights 1, a
                // tail F followed by S and S scores -1+1+1 = 1.
                for (int i = weights.size() - 1; (localIterator2.hasNext()) && (i >= 0); i--) {
                    HostRequestOutcome localRequestResult = (HostRequestOutcome) localIterator2.next();
                    // 失败计 -1，未使用计 0，成功计 +1，按位置权重累加
                    d1 += (localRequestResult.ordinal() - 1) * ((Double) weights.get(i)).doubleValue();
                }
                HostScore localHostScore = (HostScore) lo.getValue();
                synchronized (localHostScore.lock) {
                    localHostScore.score = d1;
                }

            }
        }

    }

}
