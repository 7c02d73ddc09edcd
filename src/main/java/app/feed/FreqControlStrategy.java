/*
 * Gson-mapped pair of the popup limit strategy list and the cancel ban settings; either stays null
 * when its key is missing.
 */
package app.feed;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public final class FreqControlStrategy implements Serializable {

    @SerializedName("popup_limit_strategies")
    public List<PopupLimitStrategy> popupLimitStrategies;

    @SerializedName("ban_strategy")
    public CancelBanInfo banStrategy;
}
