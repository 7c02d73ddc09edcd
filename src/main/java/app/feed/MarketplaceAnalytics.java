/*
 * Builds marketplace analytics parameters. getUxType reads the home page service to label the
 * current interaction state. addMarketplaceParams adds the marketplace status flags and that label
 * to a caller's EventParams. reportMarketplaceEvent sends a separate event carrying the entry
 * page, fill-in flag, group id and user id.
 */
package app.feed;

import com.ss.android.ugc.aweme.HomePageServiceImpl;
import com.ss.android.ugc.aweme.creativetool.marketplace.bean.MarketplaceContext;

public final class MarketplaceAnalytics {

    /**
     * 埋点参数
     */
    public static String getUxType() {
        // A secondary page takes precedence over swiping when both hold; if neither holds, the
        // result is an empty string.
        if (HomePageStatus.isHomePageInteracting()) {
            // 二级页面
            return "secondary_page";
        } else if (HomePageServiceImpl.getHomePageService(false).isSwiping()) {
            // 滑动态
            return "swiping";
        }
        return "";
    }

    /**
     * 合并集市参数
     *
     * @param params        上报参数
     * @param isMarketplace 是否为集市
     * @param mContext      集市上下文
     */
    public static void addMarketplaceParams(
            EventParams params
            , boolean isMarketplace
            , MarketplaceContext mContext) {
        if (isMarketplace) {
            params.put("marketplace_status", "on");

            boolean hasPrice;
            boolean hasCondition;
            boolean hasCategory;

            if (null == mContext) {
                hasPrice = false;
                hasCondition = false;
                hasCategory = false;
            } else {
                // instanceof Object is true exactly when the field is non-null, so each flag only
                // records whether that value is set.
                hasPrice = mContext.currentPrice instanceof Object;
                hasCondition = mContext.condition instanceof Object;
                hasCategory = mContext.category instanceof Object;
            }

            // Each status is sent as 1 or 0; a null context reports all three as 0.
            params.put("original_price_status", hasPrice ? 1 : 0);
            params.put("condition_status", hasCondition ? 1 : 0);
            params.put("category_status", hasCategory ? 1 : 0);
            // ux_type is added only when the marketplace is on; the off branch sends just the
            // status "off".
            params.put("ux_type", getUxType());
        } else {
            params.put("marketplace_status", "off");
        }
    }

    public static void reportMarketplaceEvent(
            String eventName
            , String tag
            , boolean status) {
        // is_fill_in carries status as 1 or 0, and the group and user ids are read at call time.
        EventParams params = new EventParams();
        params
                .put("enter_from", tag)
                .put("is_fill_in", status ? 1 : 0)
                .put("group_id", GroupIdProvider.getGroupId())
                .put("user_id", JsonUtils.instance.getCreativeUserInfoProvider().getUid());

        // 上报
        EventAnalytics.sendEvent(eventName, params.map);
    }
}
