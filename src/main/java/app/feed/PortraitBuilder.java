package app.feed;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 画像采集：收集画像项与服务端画像 JSON，构建条件快照。
 */
public final class PortraitBuilder {

    /** 画像数据列表 */
    public List<PortraitItem> portraits = new ArrayList<>();

    /** 服务端画像数据 JSON 对象 */
    public JsonObject jsonObject;

    /**
     * 添加画像项到集合（已存在则忽略）
     *
     * @param portrait 画像数据
     * @return 当前构建器
     */
    public final PortraitBuilder addPortrait(PortraitItem portrait) {
        // Duplicates are found by equals with a linear scan. A null item can be added once.
        if (!portraits.contains(portrait)) {
            portraits.add(portrait);
        }
        return this;
    }

    /**
     * 构建条件快照。
     *
     * @return 条件快照
     */
    public final ConditionSnapshot build() {
        // The list is passed by reference, so later addPortrait calls also change this snapshot's
        // portraits.
        return new ConditionSnapshot(this.jsonObject, this.portraits, (byte) 0);
    }
}
