/*
 * Value object for a top tab: a title, a text config and a tag. It is built with a mask that
 * replaces chosen arguments with defaults, and equality, hashing and toString share one value
 * array.
 */
package app.feed;

import java.util.Objects;

/**
 * 顶部 Tab 配置
 */
public final class TopTabConfig {
    public final String title;
    public TopTabTextConfig textConfig;
    public final String tag;
    
    /**
     * Bit 2 of mask ignores textConfig and uses a TopTabTextConfig built with mask 7 (empty text,
     * color 0, bold). Bit 8 sets the tag to null, so mask 10 applies both defaults.
     */
    public TopTabConfig(
        String title,
        TopTabTextConfig textConfig,
        String tag,
        int mask
    ) {
        // 处理默认参数
        TopTabTextConfig resolvedTextConfig = (mask & 2) != 0 ? new TopTabTextConfig(null, 0, false, 7) : textConfig;
        String resolvedTag = (mask & 8) != 0 ? null : tag;
        this.title = title;
        this.textConfig = resolvedTextConfig;
        this.tag = resolvedTag;
    }
    
    /**
     * The third slot is always null, so only the title, textConfig and tag affect equality and
     * hash.
     */
    private Object[] getValues() {
        return new Object[]{ 
            this.title, 
            this.textConfig, 
            null, 
            this.tag 
        };
    }
    
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TopTabConfig)) {
            return false;
        }
        
        TopTabConfig otherConfig = (TopTabConfig) other;
        return FormatUtils.arrayEquals(otherConfig.getValues(), this.getValues());
    }
    
    @Override
    public final int hashCode() {
        return Objects.hash(this.getValues());
    }
    
    @Override
    public final String toString() {
        String format = "TopTabConfig:%s,%s,%s,%s";
        Object[] values = this.getValues();
        return FormatUtils.format2(format, values);
    }
}
