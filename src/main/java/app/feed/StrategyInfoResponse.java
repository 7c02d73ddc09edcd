/*
 * Gson model whose strategy_info_list maps to a list of StrategyItem entries, left null when the
 * field is absent.
 */
package app.feed;

import com.google.gson.annotations.SerializedName;
import com.ss.android.ugc.aweme.base.api.BaseResponse;

import java.util.List;

public final class StrategyInfoResponse extends BaseResponse {
   @SerializedName("strategy_info_list")
   public List<StrategyItem> strategyInfoList;
}
