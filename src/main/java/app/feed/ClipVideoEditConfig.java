/*
 * Value object carrying a FrameDecoder, an optional seek position and a progress callback.
 * Equality, hashing and toString are built from these three values.
 */
package app.feed;

import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * 配置对象：编辑配置
 */
public final class ClipVideoEditConfig {

    public final FrameDecoder segment;
    /**
     * Boxed Long, so it may be null.
     */
    public final Long seekPosition;
    /**
     * Not final yet part of values(), so reassigning it after the config is stored as a map or set
     * key changes its hash and equality.
     */
    public Function1<? super Float, Unit> onProgressChanged;

    public ClipVideoEditConfig(FrameDecoder segment, Long seekPosition, Function1<? super Float, Unit> onProgressChanged) {
        this.segment = segment;
        this.seekPosition = seekPosition;
        this.onProgressChanged = onProgressChanged;
    }

    private Object[] values() {
        return new Object[]{this.segment, this.seekPosition, this.onProgressChanged};
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ClipVideoEditConfig)) {
            return false;
        }
        return FormatUtils.arrayEquals(((ClipVideoEditConfig) other).values(), this.values());
    }

    @Override
    public final int hashCode() {
        return Objects.hash(this.values());
    }

    @Override
    public final String toString() {
        return FormatUtils.format("ClipVideoEditConfig:%s,%s,%s", this.values());
    }
}
