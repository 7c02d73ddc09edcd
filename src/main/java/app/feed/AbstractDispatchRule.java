/*
 * Base for dispatch rules built on DispatchConfigTask: subclasses supply weight, host selection,
 * request counting and flagged parsing, and the final parseConfig routes the inherited parse call
 * to parseFlaggedConfig, keeping its extra flag in lastResult.
 */
package app.feed;

import com.bytedance.frameworks.baselib.network.http.ok3.impl.urldispatcher.URLRequest;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

//抽象分发规则策略
public abstract class AbstractDispatchRule extends DispatchConfigTask
{

    public boolean lastResult;

    public abstract int getWeight();

    public abstract int selectHost(URLRequest paramRequest, String paramString, List<String> paramList, RouteSummary paramDispatchRecord);

    public abstract void recordRequestCount(String paramString, int paramInt);

    public abstract boolean parseFlaggedConfig(JSONObject paramJSONObject, List<Boolean> paramList, String paramString, long paramLong);

    public boolean isExclusive(){

        return false;
    }



    @Override
    public final boolean parseConfig(JSONObject paramJSONObject, String paramString, long paramLong) {
        // One-slot out-parameter that starts at false; parseFlaggedConfig may overwrite index 0,
        // but it must leave that slot in place for the read below.
        List<Boolean> localArrayList = new ArrayList();
        localArrayList.add(0, false);
        boolean result = parseFlaggedConfig(paramJSONObject, localArrayList, paramString, paramLong);
        lastResult = localArrayList.get(0);

        return result;
    }
}
