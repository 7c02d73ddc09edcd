/*
 * Supplies request-combine models looked up by the key returned from the cloud, and takes one
 * callback that hears the result of the combined settings request.
 */
package app.feed;

import com.ss.android.ugc.aweme.requestcombine.model.BaseCombineMode;

public interface CombineModeProvider {

    /**
     * 注册接口结果回调
     */
    void setCallback(SettingCombineCallback fetcherCallback);

    /**
     * 获取Model
     *
     * @param cloudModelsKey 接口返回的key
     */
    BaseCombineMode fetchMode(String cloudModelsKey);
}
