/*
 * Classifies a LynxError by the range of its code.
 */
package app.feed;

import com.lynx.tasm.LynxError;

public final class LynxErrorChecker {
    /**
     * Lynx 错误码判断逻辑：错误码位于 [100, 200) 区间
     */
    public static final boolean isInternalErrorCode(LynxError internalError) {
        // For example, 199 gives true and 200 gives false.
        return internalError.LB >= 100 && internalError.LB < 200;
    }
}
