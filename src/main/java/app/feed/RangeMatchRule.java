/*
 * Matches a numeric value against a two-element [start, end] rule when at least one bound has a
 * fractional part, and passes every other case to the next matcher in the chain.
 */
package app.feed;

import android.text.TextUtils;

import java.util.List;

/**
 * 范围匹配规则：处理包含两个浮点数的范围。
 *
 * <p>若 {@code ruleValue} 长度为 2，且 {@code min < max}、至少一端含小数部分，
 * 则判断 {@code matchRuleContents} 是否落在 {@code [min, max]} 内。否则交给 {@link #next} 处理。
 */
public final class RangeMatchRule extends PortraitMatcher {

    public RangeMatchRule(PortraitMatcher next) {
        super((byte) 0);
        this.next = next;
    }

    /**
     * 判断浮点数是否具有小数部分（排除整数）。
     *
     * @param f 待判断的浮点数
     * @return 是否含有小数部分，大于阈值 0.0001 时返回 true
     */
    public static boolean isFractional(float f) {
        // Uses the remainder after division by one: 2.5 leaves 0.5 and counts, while 3.0 leaves 0
        // and does not.
        return Math.abs(f % 1.0f) - 0.0f > 1.0E-4f;
    }

    @Override
    public final boolean matchValue(String matchRuleContents, List<String> ruleValue) {
        if (ruleValue == null || ruleValue.size() == 0 || TextUtils.isEmpty(matchRuleContents)) {
            return false;
        }
        if (ruleValue.size() == 2) {
            try {
                float value = Float.parseFloat(matchRuleContents);
                float start = Float.parseFloat(ruleValue.get(0));
                float end = Float.parseFloat(ruleValue.get(1));
                // Bounds such as [1, 3], or reversed ones, fall through to next; [0.5, 2] accepts
                // 1 and both ends inclusively.
                if (start < end && (isFractional(start) || isFractional(end))) {
                    return value >= start && value <= end;
                }
                return next.matchValue(matchRuleContents, ruleValue);
            } catch (Exception e) {
                return next.matchValue(matchRuleContents, ruleValue);
            }
        }
        return next.matchValue(matchRuleContents, ruleValue);
    }
}
