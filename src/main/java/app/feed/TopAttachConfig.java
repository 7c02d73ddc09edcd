/*
 * Value object for a top toolbar entry: a title plus an icon resource that starts as abs.
 * Equality, hashing and toString all use the same two-element array of title and icon.
 */
package app.feed;

import com.zhiliaoapp.musically.tg.R;

import java.util.Objects;

/**
 * 顶部工具栏配置
 */
public final class TopAttachConfig {
    public final String title;
    /**
     * This field is mutable yet part of equals and hashCode, so changing it changes both, even for
     * an instance already used as a key.
     */
    public int iconRes;
    
    public TopAttachConfig(String title) {
        this.title = title;
        this.iconRes = R.drawable.abs;
    }
    
    private Object[] getValues() {
        return new Object[]{ this.title, this.iconRes };
    }
    
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TopAttachConfig)) {
            return false;
        }
        
        TopAttachConfig otherConfig = (TopAttachConfig) other;
        return FormatUtils.arrayEquals(otherConfig.getValues(), this.getValues());
    }
    
    @Override
    public final int hashCode() {
        return Objects.hash(this.getValues());
    }
    
    @Override
    public final String toString() {
        String format = "TopAttachConfig:%s,%s";
        Object[] values = this.getValues();
        return FormatUtils.format2(format, values);
    }
}
