/*
 * A value holding the default page theme (DARK) and an enabled flag, compared, hashed and printed
 * through one shared field array.
 */
package app.feed;

import java.util.Objects;

final public class DefaultUiConfig {
    public PageTheme theme = PageTheme.DARK;
    public boolean enabled = true;

    private Object[] fields() {
        // The leading constant 0 is the same in every instance, so equality and the hash depend
        // only on theme and enabled.
        return new Object[]{0, theme, enabled};
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DefaultUiConfig)) {
            return false;
        }
        return FormatUtils.arrayEquals(((DefaultUiConfig) other).fields(), fields());
    }

    @Override
    public int hashCode() {
        return Objects.hash(fields());
    }

    @Override
    public String toString() {
        return FormatUtils.format("SparkGlobalContext$DefaultUIConfig:%s,%s,%s", fields());
    }
}
