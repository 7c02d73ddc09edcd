/*
 * Decides whether continue play is on. When ExperimentFlags.isEnabledFlag is true it uses the lazy
 * experiment value; otherwise it reads the layered config key continue_play_enable_exp, which
 * defaults to false.
 */
package app.feed;

import kotlin.Lazy;

public final class ContinuePlayAb {
    public static final Lazy continuePlayEnableExp$delegate =
            LazyFactory.create(StringTable.getArray(685));

    public static final boolean isContinuePlayEnabled() {
        // 检查开关是否开启
        if (ExperimentFlags.isEnabledFlag()) {
            return ((Boolean) continuePlayEnableExp$delegate.getValue()).booleanValue();
        }

        // 默认从配置中读取
        LayeredConfigManager.getInstance();
        return LayeredConfigManager.getBoolean(true, "continue_play_enable_exp", false);
    }
}
