/*
 * Base for one request inside a combined settings call. Each request supplies its model and a
 * unique key, tells whether a returned SettingCombineModel belongs to it, and applies the returned
 * values to a TaskChain.
 */
package app.feed;

import com.ss.android.ugc.aweme.requestcombine.model.BaseCombineMode;
import com.ss.android.ugc.aweme.requestcombine.model.SettingCombineModel;

import java.util.Map;

public abstract class CombineRequest {

    /**
     * 获取提交参数
     */
    public abstract BaseCombineMode getModel();

    /**
     * 可能需要的请求头
     */
    public Map<String, String> getHeaders() {
        // Returns null unless a subclass overrides this to add request headers.
        return null;
    }

    /**
     * 接受参数结果后应用自己的参数
     */
    public abstract void apply(TaskChain builder);

    /**
     * 能否匹配对应接口的key
     */
    public abstract boolean accept(SettingCombineModel model);

    /**
     * 获取唯一识别的key
     */
    public abstract String getKey();

}
