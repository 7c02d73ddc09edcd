/*
 * Pairs one matched config with its key; both are set once in the constructor.
 */
package app.feed;

import com.ss.android.ugc.aweme.playerkit.configpickerimpl.data.ConditionConfig;

/**
 * 单个条件命中结果。
 */
public final class ConditionHit {

    /**
     * 命中结果对应的 key。
     */
    public String key;

    /**
     * 命中的具体配置。
     */
    public ConditionConfig config;

    public ConditionHit(ConditionConfig config, String key) {
        this.config = config;
        this.key = key;
    }
}
