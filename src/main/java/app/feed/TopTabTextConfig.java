/*
 * Text style for a top tab: text, color and a bold flag. A mask swaps chosen arguments for
 * defaults, and equality, hashing and toString are built on the three values.
 */
package app.feed;

import java.util.Objects;

/**
 * 顶部 Tab 文本配置
 */
public final class TopTabTextConfig {
    public String text;
    public int textColor;
    public boolean bold;
    
    /**
     * Mask 7 applies all three defaults: empty text, color 0 and bold.
     */
    public TopTabTextConfig() {
        this(null, 0, false, 7);
    }
    
    /**
     * Bit 1 sets text to empty, bit 2 sets color to 0, and bit 4 sets bold to true. Mask 5 with
     * (null, c, false) yields empty text, color c and bold. Mask 0 keeps every argument.
     */
    public TopTabTextConfig(String text, int textColor, boolean bold, int mask) {
        // 处理默认参数
        if ((mask & 1) != 0) {
            text = "";
        }
        if ((mask & 2) != 0) {
            textColor = 0;
        }
        if ((mask & 4) != 0) {
            bold = true;
        }
        
        this.text = text;
        this.textColor = textColor;
        this.bold = bold;
    }
    
    private Object[] getValues() {
        return new Object[]{ 
            this.text, 
            this.textColor, 
            this.bold 
        };
    }
    
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TopTabTextConfig)) {
            return false;
        }
        
        TopTabTextConfig otherConfig = (TopTabTextConfig) other;
        return FormatUtils.arrayEquals(otherConfig.getValues(), this.getValues());
    }
    
    @Override
    public final int hashCode() {
        return Objects.hash(this.getValues());
    }
    
    @Override
    public final String toString() {
        String format = "TopTabTextConfig:%s,%s,%s";
        Object[] values = this.getValues();
        return FormatUtils.format2(format, values);
    }
}
