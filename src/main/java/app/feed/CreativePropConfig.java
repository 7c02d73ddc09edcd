/*
 * Immutable holder of one nullable Boolean flag that defaults to false. Equality, hash and text
 * form all derive from the same one-element array built by toArgs.
 */
package app.feed;

import java.util.Objects;

/**
 * 带玩法道具配置
 */
public final class CreativePropConfig {

    // 是否开启玩法
    public final Boolean enabled;

    public CreativePropConfig() {
        this(false);
    }

    public CreativePropConfig(Boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof CreativePropConfig)) return false;
        return FormatUtils.arrayEquals(((CreativePropConfig) o).toArgs(), this.toArgs());
    }

    /**
     * This is the single list of compared fields. Any field added here flows into equals, hashCode
     * and toString together.
     */
    private Object[] toArgs() {
        return new Object[]{
                this.enabled
        };
    }

    @Override
    public final int hashCode() {
        return Objects.hash(this.toArgs());
    }

    @Override
    public final String toString() {
        return FormatUtils.format("CreativePropConfig:%s", this.toArgs());
    }
}
