package app.feed;

import android.text.TextUtils;

import java.util.List;

/**
 * 精确匹配规则：判断 {@code matchRuleContents} 是否在 {@code ruleValue} 中。
 *
 * <p>适用于枚举类型（字符串离散值）的精确匹配。
 * 若 {@code ruleValue} 为空或 {@code matchRuleContents} 为空，返回 false。
 */
public final class ExactMatchRule extends PortraitMatcher {

    /**
     * The argument is ignored.
     */
    public ExactMatchRule(byte b) {
        super((byte) 0);
    }

    @Override
    public final boolean matchValue(String matchRuleContents, List<String> ruleValue) {
        // A null or empty rule list, or an empty value, never matches. Otherwise this is a
        // case-sensitive contains check.
        return ruleValue != null
                && ruleValue.size() != 0
                && !TextUtils.isEmpty(matchRuleContents)
                && ruleValue.contains(matchRuleContents);
    }
}
